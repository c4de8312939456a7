/*
 * A tap starts Home's shared media player and confirms with a long R.string.start toast. The
 * player must already be prepared, which AppTest checks Home has done by the end of its set-up.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import com.ralderio.whiterumpedshama.Home;
import com.ralderio.whiterumpedshama.R;

public final class StartButtonListener implements View.OnClickListener {
    public final Home home;

    public StartButtonListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // Starts from the paused position, or from the beginning after the player completed.
        home.mediaPlayer.start();
        Toast.makeText(home.getApplicationContext(), home.getString(R.string.start), Toast.LENGTH_LONG).show();
    }
}
