/*
 * Carries one boolean flag, fixed at construction and read through isMark.
 */
package com.norvitro.weshare.event;

/**
 * 评价
 */
public class MarkEvent {
    private boolean mark;

    public boolean isMark() {
        return mark;
    }

    public MarkEvent(boolean mark) {
        this.mark = mark;
    }
}
