/*
 * Holds the detail reply for one order: id, status text, amount, time, the shipping name, mobile
 * and address, and the line items.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class OrderDetailBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_id;
        private String status_text;
        /**
         * The amount is kept as a string, with no parsing or checking here.
         */
        private String order_amount;
        private String ctime;
        private String ship_name;
        private String ship_mobile;
        private String ship_address;
        /**
         * Uses the item type nested in OrderBean, so both the list screen and the detail screen
         * read items the same way.
         */
        private List<OrderBean.DataBean.ListBean.ItemsBean> items;

        public String getOrder_id() {
            return order_id;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getCtime() {
            return ctime;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_mobile() {
            return ship_mobile;
        }

        public String getShip_address() {
            return ship_address;
        }

        public List<OrderBean.DataBean.ListBean.ItemsBean> getItems() {
            return items;
        }
    }
}
