package com.norvitro.weshare.event;

/**
 * 添加收货地址完成
 */
public class AddAddressEvent {
}
