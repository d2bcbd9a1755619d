/*
 * Holds one product's reply: image path, price and cost price as strings, an int stock and a
 * default spec description.
 */
package com.norvitro.weshare.bean;

public class ProductInfoBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String image_path;
        private String price;
        private String costprice;
        /**
         * An int field defaults to 0, so a reply without stock reads as zero stock.
         */
        private int stock;
        private String default_spes_desc;

        public String getImage_path() {
            return image_path;
        }

        public String getPrice() {
            return price;
        }

        public String getCostprice() {
            return costprice;
        }

        public int getStock() {
            return stock;
        }

        public String getDefault_spes_desc() {
            return default_spes_desc;
        }
    }
}
