/*
 * Shows the activity_ke_fu layout and nothing else, with no state, events or other logic.
 */
package com.norvitro.weshare;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class KeFuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu);


    }
}
