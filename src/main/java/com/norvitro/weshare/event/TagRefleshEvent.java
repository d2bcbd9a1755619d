/*
 * Carries one int id, set at construction and read with getId.
 */
package com.norvitro.weshare.event;

/**
 * 标签成功
 */
public class TagRefleshEvent {
    private int id;

    public int getId() {
        return id;
    }

    public TagRefleshEvent(int id) {
        this.id = id;
    }
}
