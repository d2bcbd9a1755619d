/*
 * Carries a single boolean passed to the constructor and read through isPriceReduction; no sort
 * string is built.
 */
package com.norvitro.weshare.event;

/**
 * 降价排序
 */
public class PriceReductionEvent {
    private boolean priceReduction;

    public boolean isPriceReduction() {
        return priceReduction;
    }

    public PriceReductionEvent(boolean priceReduction) {
        this.priceReduction = priceReduction;
    }
}
