/*
 * Goods list response whose entries reuse LocalIndexBean.DataBean.CategoryBean.GoodsListBean. That
 * nested class has the same simple name as this outer class, so the element type is written in
 * full.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class GoodsListBean extends StatusBean {
    private DataBean data;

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
