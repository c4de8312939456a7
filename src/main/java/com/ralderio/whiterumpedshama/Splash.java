/*
 * Shows the splash layout, then after a fixed delay opens Home and finishes itself. When no active
 * network is connected, it first shows a connectivity toast.
 */
package com.ralderio.whiterumpedshama;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splashscreen);
        // After 5000 ms the app always opens Home. Connectivity only decides whether the
        // toast appears first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // A null active network info counts as offline. The short-circuit || keeps
                // isConnected from being called on null.
                if (((ConnectivityManager) Splash.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null || !((ConnectivityManager) Splash.this.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo().isConnected()) {
                    Toast.makeText(Splash.this, "Please Check your connectivity", Toast.LENGTH_SHORT).show();
                    Splash.this.startActivity(new Intent(Splash.this, Home.class));
                } else {
                    Splash.this.startActivity(new Intent(Splash.this, Home.class));
                }
                // Finishing removes Splash from the back stack, so going back from Home does not
                // return to it.
                Splash.this.finish();
            }
        }, 5000);
    }
}
