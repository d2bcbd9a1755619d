/*
 * Carries one UserShipBean.DataBean, the address entry passed to the constructor, and returns that
 * same reference through getDataBean.
 */
package com.norvitro.weshare.event;

import com.norvitro.weshare.bean.UserShipBean;

/**
 * 选择收货地址 事件
 */
public class SelectAddressEvent {
    private UserShipBean.DataBean dataBean;

    public UserShipBean.DataBean getDataBean() {
        return dataBean;
    }

    public SelectAddressEvent(UserShipBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
