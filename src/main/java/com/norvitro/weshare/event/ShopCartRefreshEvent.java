/*
 * Has no state; an instance signals by its type alone.
 */
package com.norvitro.weshare.event;

/**
 * 刷新购物车
 */
public class ShopCartRefreshEvent {

    public ShopCartRefreshEvent() {

    }
}
