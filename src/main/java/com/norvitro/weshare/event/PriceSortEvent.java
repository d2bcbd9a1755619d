/*
 * Carries a price sort clause: true yields "price asc", false yields "price desc", returned by
 * getSort.
 */
package com.norvitro.weshare.event;

/**
 * 价格排序
 */
public class PriceSortEvent {
    String sort;

    public String getSort() {
        return sort;
    }

    public PriceSortEvent(boolean ascending) {
        if (ascending) {
            this.sort = "price asc";
        } else {
            this.sort = "price desc";
        }
    }
}
