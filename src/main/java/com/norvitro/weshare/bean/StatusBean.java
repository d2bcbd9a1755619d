/*
 * Base of most replies: a status flag and a message. status defaults to false, so a reply without
 * the flag reads as failure.
 */
package com.norvitro.weshare.bean;

public class StatusBean {
    private boolean status;
    private String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
