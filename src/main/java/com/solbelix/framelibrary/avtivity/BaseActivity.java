/*
 * Base activity that hands its creation work to a subclass hook once the platform's own setup is
 * done.
 */
package com.solbelix.framelibrary.avtivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the hook sees an initialized activity together with the
        // saved state.
        startInvoke(savedInstanceState);
    }


    /**
     * Activity 初始化入口，在 onCreate 中调用
     * @param savedInstanceState
     */
    protected abstract void startInvoke(Bundle savedInstanceState);
}
