package com.norvitro.weshare.bean;

import java.util.List;

public class PosterBean {
    private boolean status;
    private String msg;
    private List<String> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
