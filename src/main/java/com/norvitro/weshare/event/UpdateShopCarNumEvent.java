/*
 * Carries one int count, set by the constructor and returned by getNum.
 */
package com.norvitro.weshare.event;

/**
 * 更新购物车数量
 */
public class UpdateShopCarNumEvent {
    private int num;

    public int getNum() {
        return num;
    }

    public UpdateShopCarNumEvent(int num) {
        this.num = num;
    }
}
