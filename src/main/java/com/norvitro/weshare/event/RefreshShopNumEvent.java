/*
 * Has no fields; only the type of an instance carries meaning.
 */
package com.norvitro.weshare.event;

/**
 * 更新购物车数量
 */
public class RefreshShopNumEvent {

    public RefreshShopNumEvent() {

    }
}
