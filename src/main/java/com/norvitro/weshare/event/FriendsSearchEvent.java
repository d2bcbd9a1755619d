/*
 * Carries the friend search text given at construction, read back through getSearchName.
 */
package com.norvitro.weshare.event;

/**
 * 好友搜索
 */
public class FriendsSearchEvent {
    private String searchName;

    public String getSearchName() {
        return searchName;
    }

    public FriendsSearchEvent(String searchName) {
        this.searchName = searchName;
    }
}
