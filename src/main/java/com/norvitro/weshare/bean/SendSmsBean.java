/*
 * Holds a status reply whose data is a single string.
 */
package com.norvitro.weshare.bean;

public class SendSmsBean extends StatusBean {
    private String data;

    public String getData() {
        return data;
    }
}
