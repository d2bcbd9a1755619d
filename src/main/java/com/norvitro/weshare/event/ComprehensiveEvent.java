/*
 * An event with no data; its type alone is the signal.
 */
package com.norvitro.weshare.event;

/**
 * 综合排序
 */
public class ComprehensiveEvent {

    public ComprehensiveEvent() {
    }
}
