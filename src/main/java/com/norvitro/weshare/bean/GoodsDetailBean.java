/*
 * Goods detail response: data is one goods record. It has prices as strings, stock and purchase
 * limit as ints, a main image URL plus an image list, intro text, a product reference and a
 * service list.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class GoodsDetailBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        /**
         * Kept as a string, not a boolean.
         */
        private String isfav;
        private String price;
        private String costprice;
        private int stock;
        private int buy_limit;
        private String image_url;
        private List<String> images;
        private String intro;
        private ProductBean product;
        private List<ServiceBean> service;
        /**
         * is_tqm and is_notice are raw ints with no named values here.
         */
        private int is_tqm;
        private int is_notice;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIsfav() {
            return isfav;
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

        public int getBuy_limit() {
            return buy_limit;
        }

        public String getImage_url() {
            return image_url;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIntro() {
            return intro;
        }

        public ProductBean getProduct() {
            return product;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public int getIs_tqm() {
            return is_tqm;
        }

        public int getIs_notice() {
            return is_notice;
        }

        /**
         * Carries only the product id, which is separate from the goods id above.
         */
        public static class ProductBean {
            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * One service guarantee entry; ItemPledgeDialogAdapter shows its name and desc in one row.
         */
        public static class ServiceBean {
            private String name;
            private String desc;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
