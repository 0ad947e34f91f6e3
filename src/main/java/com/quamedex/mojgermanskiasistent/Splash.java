/*
 * Shows a full-screen, portrait-locked splash layout, waits about three seconds on a background
 * thread, then opens MainActivity and closes itself; back presses are ignored while it is up.
 */
package com.quamedex.mojgermanskiasistent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title request has to come before setContentView, or the window framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);

        new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (Exception e){
                    e.printStackTrace();
                } finally {
                    //prati na MainActivity
                    Intent intent = new Intent(Splash.this,MainActivity.class);
                    startActivity(intent);
                    // This runs in finally, so navigation happens even if the sleep is
                    // interrupted; finishing drops the splash from the back stack.
                    finish();
                }
            }
        }.start();
    }

    //back button to ne radi pokraj splash screenot
    @Override
    public void onBackPressed() {

    }
}
