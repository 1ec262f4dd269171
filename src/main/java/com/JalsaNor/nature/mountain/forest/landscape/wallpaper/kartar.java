package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The wait screen shown before an ad: it shows the "watershed" text and, after "supervised"
 * milliseconds, returns RESULT_OK. Back leaves RESULT_CANCELED, so no ad shows.
 */
public class kartar extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("watershed"));
        setContentView(text);
        // The delay runs on the main looper. With no "supervised" extra it is 0, and the screen
        // closes on the next pass of the loop.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If Back has already finished the screen, its RESULT_CANCELED stays and no ad
                // shows.
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("supervised", 0));
    }
}
