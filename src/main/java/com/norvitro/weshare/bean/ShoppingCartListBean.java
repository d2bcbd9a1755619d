/*
 * Holds the shopping cart reply, a list of cart lines. Each line has an id, count, stock, name,
 * image URL, price and spec text. nums and checked are the only fields with setters, so the app
 * can change a line's quantity and selection locally without a new reply.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class ShoppingCartListBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private int nums;
            private int stock;
            private String name;
            private String image_url;
            private String price;
            private String spes_desc;
            /**
             * A boolean defaults to false, so each line starts unselected unless the reply sets
             * it.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public int getNums() {
                return nums;
            }

            /**
             * Stores any value as given; it does not compare nums with stock or reject zero or
             * negative counts.
             */
            public void setNums(int nums) {
                this.nums = nums;
            }

            public int getStock() {
                return stock;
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

            public boolean isChecked() {
                return checked;
            }

            /**
             * Changes only this object; nothing here tells the server.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
