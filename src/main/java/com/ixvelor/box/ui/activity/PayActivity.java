/*
 * Screen whose onCreate only calls the base implementation. It sets no layout and binds no views.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;

import com.ixvelor.box.base.BaseActivity;

public class PayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
