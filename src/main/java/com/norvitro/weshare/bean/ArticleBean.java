/*
 * Article response whose data object holds a title and a content string, both readable through
 * getters only.
 */
package com.norvitro.weshare.bean;

public class ArticleBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
