/*
 * Pairs a key with a list of names, both set once in the constructor; getNames returns the list
 * that was passed in.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class GoodsSku {
    private String key;
    private List<String> names;

    public GoodsSku(String key, List<String> names) {
        this.key = key;
        this.names = names;
    }

    public String getKey() {
        return key;
    }

    public List<String> getNames() {
        return names;
    }
}
