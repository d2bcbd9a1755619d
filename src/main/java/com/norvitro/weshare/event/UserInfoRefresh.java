/*
 * Contains no fields; receiving an instance is the whole signal.
 */
package com.norvitro.weshare.event;

/**
 * 刷新用户信息
 */
public class UserInfoRefresh {

    public UserInfoRefresh() {

    }
}
