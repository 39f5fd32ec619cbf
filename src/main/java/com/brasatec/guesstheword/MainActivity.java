/*
 * Shows the title layout and opens MenuActivity from its start button; a launch that carries the
 * EXIT extra never inflates a layout.
 */
package com.brasatec.guesstheword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Title screen, the launcher activity. Started with the extra "EXIT" (Main30_3Activity's Exit),
 * it finishes at once, which closes the app.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView keeps an EXIT launch from inflating or wiring anything,
        // and the extra defaults to false, so a normal launch carries on.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
            }
        });
    }
}
