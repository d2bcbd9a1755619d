/*
 * Holds a status reply whose data is a plain list of strings, or null when the reply has none.
 */
package com.norvitro.weshare.bean;

import java.util.List;

public class PosterBean extends StatusBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
