/*
 * Review list response: data wraps the review list. Each review holds its user, score, creation
 * time, text, image URLs and replies.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class EvaluationBean extends StatusBean {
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
            private UserBean user;
            private int score;
            /**
             * Stored as a long here, unlike the string times in the other beans; the score beside
             * it is an int.
             */
            private long ctime;
            private String content;
            private List<String> images_url;
            private List<ChildBean> child;

            public UserBean getUser() {
                return user;
            }

            public int getScore() {
                return score;
            }

            public long getCtime() {
                return ctime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImages_url() {
                return images_url;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            /**
             * Holds only the reviewer's avatar.
             */
            public static class UserBean {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * One reply, carrying only its text; ChildEvaluationAdapter binds these.
             */
            public static class ChildBean {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
