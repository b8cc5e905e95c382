/*
 * Opening screen of the app: it stores the ad settings from string resources, then lets the user
 * open either the company list or the about screen.
 */
package com.obveren.electricitybillcheckonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the shared ad values that Bill_Categories and About read
        new Ad_type(getString(R.string.ads), getString(R.string.adsbanner), getString(R.string.adsother),
                getString(R.string.myads), getString(R.string.myadsbanner), getString(R.string.ad_action),
                getString(R.string.adcall), getString(R.string.adlink));
        // The ad values are stored before any button can be tapped, so both screens started below
        // already find them set.
        setContentView(R.layout.activity_main);
        // Each button only starts its screen; MainActivity stays underneath in the back stack.
        findViewById(R.id.bill_categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Bill_Categories.class));
            }
        });
        findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, About.class));
            }
        });
    }
}
