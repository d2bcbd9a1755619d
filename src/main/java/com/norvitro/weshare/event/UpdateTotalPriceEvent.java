/*
 * Holds no data; its type is the entire message.
 */
package com.norvitro.weshare.event;

/**
 * 更新总价
 */
public class UpdateTotalPriceEvent {

    public UpdateTotalPriceEvent() {
    }
}
