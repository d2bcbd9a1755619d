/*
 * Carries one int total, fixed in the constructor, with no setter.
 */
package com.norvitro.weshare.bean;

public class DotUpdateEvent {
    private int totalNum;

    public DotUpdateEvent(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
