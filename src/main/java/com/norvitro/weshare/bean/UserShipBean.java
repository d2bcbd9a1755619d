/*
 * Holds the user's shipping addresses as a list. Each entry has an id, name, mobile, area and
 * street address. AddressActivity hands this list to its adapter.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class UserShipBean extends StatusBean {
    /**
     * The data field is a list directly, not wrapped in a DataBean. It is null when the reply has
     * none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String mobile;
        private String area;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
