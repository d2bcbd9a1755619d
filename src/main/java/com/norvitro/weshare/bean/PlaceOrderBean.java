/*
 * Holds the order preview reply: a goods amount and the goods lines, each with a count, name,
 * image URL and price.
 */
package com.norvitro.weshare.bean;

import java.io.Serializable;
import java.util.List;

/**
 * StatusBean is not Serializable, so when this object is serialized, status and msg are not
 * written. After deserialization they come back as false and null from StatusBean's no-arg
 * constructor.
 */
public class PlaceOrderBean extends StatusBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each nested type implements Serializable too; any new nested field type must as well, or
     * serialization throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String goods_amount;
        private List<ListBean> list;

        public String getGoods_amount() {
            return goods_amount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int nums;
            private String name;
            private String image_url;
            private String price;

            public int getNums() {
                return nums;
            }

            public String getName() {
                return name;
            }

            public String getImage_url() {
                return image_url;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
