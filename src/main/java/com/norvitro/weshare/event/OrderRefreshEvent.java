/*
 * Has no fields; an instance carries only its type.
 */
package com.norvitro.weshare.event;

/**
 * 刷新订单
 */
public class OrderRefreshEvent {

    public OrderRefreshEvent() {

    }

}
