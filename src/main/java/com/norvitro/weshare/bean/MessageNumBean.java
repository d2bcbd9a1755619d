/*
 * Holds a status reply whose data carries two counts, num and num2; MessageFragment shows each
 * count and posts their sum.
 */
package com.norvitro.weshare.bean;

public class MessageNumBean extends StatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int num;
        private int num2;

        public int getNum() {
            return num;
        }

        public int getNum2() {
            return num2;
        }
    }
}
