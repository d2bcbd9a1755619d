/*
 * Child category response: data is the list itself, and each entry holds an int id, a name and an
 * image URL string.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class ChildCatBean extends StatusBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
