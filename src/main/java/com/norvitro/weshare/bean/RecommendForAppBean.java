/*
 * Holds a list of recommended users. Each entry has an id, avatar, nickname, grade, time and a
 * child list whose entries carry only an avatar.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class RecommendForAppBean extends StatusBean {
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
            private String avatar;
            private String nickname;
            /**
             * grade is an int and defaults to 0 when absent.
             */
            private int grade;
            private String ctime;
            /**
             * Null when the reply has no child list, so callers must check before iterating. Each
             * ChildBean exposes just one avatar string.
             */
            private List<ChildBean> child;

            public int getId() {
                return id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getGrade() {
                return grade;
            }

            public String getCtime() {
                return ctime;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
