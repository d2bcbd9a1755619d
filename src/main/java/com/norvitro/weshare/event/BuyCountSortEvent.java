/*
 * Carries a sort clause on buy_count: true gives "buy_count asc", false gives "buy_count desc",
 * read through getSort.
 */
package com.norvitro.weshare.event;

/**
 * 销量排序
 */
public class BuyCountSortEvent {
    String sort;

    public String getSort() {
        return sort;
    }

    public BuyCountSortEvent(boolean ascending) {
        if (ascending) {
            this.sort = "buy_count asc";
        } else {
            this.sort = "buy_count desc";
        }
    }
}
