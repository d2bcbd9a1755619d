/*
 * Holds one page of an order list. The data part gives the page number, the total page count and a
 * list of orders, each with an id, a status text and its line items. OrderDetailBean reuses
 * ItemsBean for its own items, so a change to ItemsBean changes both replies.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class OrderBean extends StatusBean {
    /**
     * Stays null unless the reply fills it; the shown callers read data only after isStatus() is
     * true.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int page;
        private int totalPage;
        private List<ListBean> list;

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String order_id;
            private String status_text;
            private List<ItemsBean> items;

            public String getOrder_id() {
                return order_id;
            }

            public String getStatus_text() {
                return status_text;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ItemsBean {
                private String name;
                private String image_url;
                private String price;
                /**
                 * nums is an int, while price and amount are strings, so any sum over items must
                 * parse them first.
                 */
                private int nums;
                private String amount;

                public String getName() {
                    return name;
                }

                public String getImage_url() {
                    return image_url;
                }

                public String getPrice() {
                    return price;
                }

                public int getNums() {
                    return nums;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }
    }
}
