/*
 * Local index response: data holds banners, notice strings, hot items and categories, and each
 * category nests its own goods list.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class LocalIndexBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerBean> banner;
        private List<String> notice;
        private List<HotBean> hot;
        private List<CategoryBean> category;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<String> getNotice() {
            return notice;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        /**
         * A banner points to goods by goods_id and carries one image URL.
         */
        public static class BannerBean {
            private int goods_id;
            private String image_url;

            public int getGoods_id() {
                return goods_id;
            }

            public String getImage_url() {
                return image_url;
            }
        }

        public static class HotBean {
            private int id;
            /**
             * images is a single string, not a list, here and in GoodsListBean below, while
             * GoodsDetailBean keeps its images as a list.
             */
            private String images;

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }
        }

        public static class CategoryBean {
            private int id;
            private String name;
            private List<GoodsListBean> goods_list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            /**
             * Also used as the entry type of the top-level GoodsListBean response, so a change
             * here changes both responses.
             */
            public static class GoodsListBean {
                private int id;
                private String images;

                public int getId() {
                    return id;
                }

                public String getImages() {
                    return images;
                }
            }
        }
    }
}
