package com.norvitro.weshare.bean;

public class MessageNumBean {
    private boolean status;
    private String msg;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;
        private int num2;

        public int getNum() {
            return num;
        }

        public int getNum2() {
            return num2;
        }
    }
}
