/*
 * Carries the order search text passed to the constructor, read back with getSearchName.
 */
package com.norvitro.weshare.event;

/**
 * 搜索订单
 */
public class OrderSearchEvent {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public OrderSearchEvent(String searchName) {
        this.searchName = searchName;
    }
}
