/*
 * Coupon bag response whose data is a list of entries, each with an int id, an image URL, a title
 * and a price; price is a string, not a number.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class CouponBagBean extends StatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String image_url;
        private String title;
        private String price;

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
