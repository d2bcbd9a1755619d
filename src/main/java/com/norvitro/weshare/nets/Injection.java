/*
 * Lazily creates one shared DataRepository from the base_url string resource; the method is
 * synchronized so concurrent first calls still build only one.
 */
package com.norvitro.weshare.nets;

import android.content.Context;

import com.norvitro.weshare.R;

public class Injection {
    private static DataRepository dataRepository;

    public static synchronized DataRepository dataRepository(Context context) {
        if (dataRepository == null) {
            dataRepository = new DataRepository(context.getString(R.string.base_url));
        }
        return dataRepository;
    }
}
