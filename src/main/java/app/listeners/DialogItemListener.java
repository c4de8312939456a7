/*
 * Opens a second dialog on Home when a row of the FAQ list is tapped, with the faq_answers entry
 * at the tapped index as its message. The answers array must have at least as many entries as the
 * list has rows, and in the same order, because which indexes the array directly. AppTest checks
 * that both hold eleven.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ralderio.whiterumpedshama.Home;
import com.ralderio.whiterumpedshama.R;

public final class DialogItemListener implements DialogInterface.OnClickListener {
    public final Home home;

    public DialogItemListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Answers keep the order of the FAQ rows, so the tapped row's index picks its answer.
        new AlertDialog.Builder(home).setMessage(home.getResources().getStringArray(R.array.faq_answers)[which]).show();
    }
}
