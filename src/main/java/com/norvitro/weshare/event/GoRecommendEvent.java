/*
 * Holds no data; an instance carries only its type.
 */
package com.norvitro.weshare.event;

/**
 * 去推荐
 */
public class GoRecommendEvent {

    public GoRecommendEvent() {
    }
}
