/*
 * Carries an int id and the new quantity as a string, both fixed at construction.
 */
package com.norvitro.weshare.event;

/**
 * 修改购物车商品数量
 */
public class SetCartNums {
    private int id;
    private String nums;

    public int getId() {
        return id;
    }

    public String getNums() {
        return nums;
    }

    public SetCartNums(int id, String nums) {
        this.id = id;
        this.nums = nums;
    }
}
