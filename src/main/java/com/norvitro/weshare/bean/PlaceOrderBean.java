package com.norvitro.weshare.bean;

import java.io.Serializable;
import java.util.List;

public class PlaceOrderBean implements Serializable {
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
            private int id;
            private int product_id;
            private int nums;
            private String name;
            private String image_url;
            private String price;
            private String spes_desc;

            public int getId() {
                return id;
            }

            public int getProduct_id() {
                return product_id;
            }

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

            public String getSpes_desc() {
                return spes_desc;
            }
        }
    }
}
