package com.norvitro.weshare.event;

/**
 * 登录
 */
public class LoginEvent {
}
