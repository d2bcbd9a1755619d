package com.norvitro.weshare.event;

/**
 * 降价排序
 */
public class PriceReductionEvent {
    private boolean priceReduction;

    /**
     * Named isB, but returns the priceReduction flag passed in.
     */
    public boolean isB() {
        return priceReduction;
    }

    public PriceReductionEvent(boolean priceReduction) {
        this.priceReduction = priceReduction;
    }
}
