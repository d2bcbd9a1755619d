/*
 * Carries a changed cart id string, fixed at construction and read through getCart_id.
 */
package com.norvitro.weshare.event;

/**
 * id有改变
 */
public class CartIDChangeEvent {
    private String cart_id;

    public String getCart_id() {
        return cart_id;
    }

    public CartIDChangeEvent(String cart_id) {
        this.cart_id = cart_id;
    }
}
