/*
 * Response bean that adds one read-only string data value to StatusBean.
 */
package com.norvitro.weshare.bean;

public class AdBalanceCreateBean extends StatusBean {
    private String data;

    public String getData() {
        return data;
    }
}
