package com.norvitro.weshare.bean;

import java.util.List;

public class GoodsListBean {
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
        private List<LocalIndexBean.DataBean.CategoryBean.GoodsListBean> list;

        public List<LocalIndexBean.DataBean.CategoryBean.GoodsListBean> getList() {
            return list;
        }
    }
}
