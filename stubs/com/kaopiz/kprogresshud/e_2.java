// Stand-in for the progress HUD library: a dialog that shows a spinner and a label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class e_2 {
    public final Dialog a;
    /** How much the screen behind is dimmed while the HUD shows, 0 to 1. */
    public float b = 0f;
    /** Turns of the spinner a second. */
    public int f = 1;
    public final TextView label;
    public ProgressBar spinner;

    public e_2(Context context) {
        a = new Dialog(context);
        label = new TextView(context);
    }

    /** The spinning style. */
    public final void c() {
        spinner = new ProgressBar(a.getContext());
    }

    public final void b(String text) {
        label.setText(text);
    }

    /** Lays out the content; the spinner turns and the dim applies when the dialog shows. */
    public final void a() {
        LinearLayout content = new LinearLayout(a.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        if (spinner != null) {
            content.addView(spinner);
        }
        content.addView(label);
        a.setContentView(content);
        a.setOnShowListener(dialog -> {
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            a.getWindow().setDimAmount(b);
            if (spinner != null) {
                RotateAnimation spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                spin.setDuration(1000L / f);
                spin.setInterpolator(new LinearInterpolator());
                spin.setRepeatCount(Animation.INFINITE);
                spinner.startAnimation(spin);
            }
        });
    }
}
