/*
 * Click handler that pauses the Home screen's media player and shows a long toast with the stop
 * text.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.ralderio.whiterumpedshama.Home;
import com.ralderio.whiterumpedshama.R;

public final class StopButtonListener implements View.OnClickListener {
    public final Home home;

    public StopButtonListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // This pauses rather than stops, so the player keeps its position and can be resumed.
        home.mediaPlayer.pause();
        Toast.makeText(home.getApplicationContext(), home.getString(R.string.stop), Toast.LENGTH_LONG).show();
    }
}
