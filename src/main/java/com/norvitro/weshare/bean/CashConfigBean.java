/*
 * Cash config response: data.config holds two tier lists, newhand and normal. Their entries share
 * one shape: a money string plus num and iscash ints.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class CashConfigBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ConfigBean config;

        public ConfigBean getConfig() {
            return config;
        }

        public static class ConfigBean {
            private List<NewhandBean> newhand;
            private List<NormalBean> normal;

            public List<NewhandBean> getNewhand() {
                return newhand;
            }

            public List<NormalBean> getNormal() {
                return normal;
            }

            public static class NewhandBean {
                private String money;
                /**
                 * num and iscash are plain ints, so they read as 0 when never set.
                 */
                private int num;
                private int iscash;

                public String getMoney() {
                    return money;
                }

                public int getNum() {
                    return num;
                }

                public int getIscash() {
                    return iscash;
                }
            }

            public static class NormalBean {
                private String money;
                private int num;
                private int iscash;

                public String getMoney() {
                    return money;
                }

                /**
                 * Only NormalBean has a setter for money, so normal-tier amounts can be replaced
                 * after the bean is filled; NewhandBean entries keep the values they were filled
                 * with.
                 */
                public void setMoney(String money) {
                    this.money = money;
                }

                public int getNum() {
                    return num;
                }

                public int getIscash() {
                    return iscash;
                }
            }
        }
    }
}
