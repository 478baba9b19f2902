package com.brivono.aroundplace.tracker.callinfo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the bank screens: the content view comes from getLayoutId, then initViews binds it.
 */
public abstract class CheckBankBalance extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initViews, whose view lookups need it.
        setContentView(getLayoutId());
        initViews();
    }
}
