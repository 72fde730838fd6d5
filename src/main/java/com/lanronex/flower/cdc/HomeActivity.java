/*
 * Activity that only inherits BaseActivity's shared frame and tab bar, with nothing added.
 */
package com.lanronex.flower.cdc;

import android.os.Bundle;

import com.lanronex.flower.cdc.activity.BaseActivity;

public class HomeActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
