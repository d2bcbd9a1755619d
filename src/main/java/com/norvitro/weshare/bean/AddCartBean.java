package com.norvitro.weshare.bean;

public class AddCartBean {
    private boolean status;
    private String msg;
    private String data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
