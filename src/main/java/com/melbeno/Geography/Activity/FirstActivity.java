/*
 * Inflates activity_first and wires btnStart to start Activity_Category_Details from this
 * activity; it keeps no state and never calls finish().
 */
package com.melbeno.Geography.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melbeno.Geography.R;

import unnamed.BaseActivity;

/**
 * The app's start: one button that opens the Geography topic list.
 */
public class FirstActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: AppCompat prepares its delegate there, and
        // setContentView relies on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstActivity.this, Activity_Category_Details.class));
            }
        });
    }
}
