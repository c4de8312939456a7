/*
 * Click handler that opens a list dialog of FAQ topics on top of the Home screen. Each click
 * rebuilds a fixed array of eleven text entries, titles the dialog with the faq_title resource,
 * and hands selections to a DialogItemListener built with the same Home. Through setItems, that
 * listener receives the position of the tapped entry. Adding, removing or reordering entries
 * therefore changes which index each topic delivers.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.ralderio.whiterumpedshama.Home;
import com.ralderio.whiterumpedshama.R;

public final class FaqButtonListener implements View.OnClickListener {
    /**
     * The Home instance serves as the dialog's Context and is passed on to the item listener.
     */
    public final Home home;

    public FaqButtonListener(Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(View v) {
        // The array order defines the item indices that DialogItemListener receives, starting at
        // zero for the first entry.
        CharSequence[] faqContent = {"\u0e23\u0e39\u0e49\u0e08\u0e31\u0e01\u0e01\u0e31\u0e1a\u0e19\u0e01\u0e01\u0e32\u0e07\u0e40\u0e02\u0e19\u0e14\u0e07",
                "\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e2d\u0e32\u0e2b\u0e32\u0e23\u0e19\u0e01\u0e01\u0e32\u0e07\u0e40\u0e02\u0e19\u0e14\u0e07",
                "\u0e01\u0e32\u0e23\u0e40\u0e1e\u0e32\u0e30\u0e40\u0e25\u0e35\u0e49\u0e22\u0e07\u0e19\u0e01\u0e01\u0e32\u0e07\u0e40\u0e02\u0e19\u0e14\u0e07",
                "\u0e01\u0e32\u0e23\u0e04\u0e31\u0e14\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e1e\u0e48\u0e2d-\u0e41\u0e21\u0e48\u0e1e\u0e31\u0e19\u0e18\u0e38\u0e4c",
                "\u0e24\u0e14\u0e39\u0e01\u0e32\u0e25\u0e1c\u0e2a\u0e21\u0e1e\u0e31\u0e19\u0e18\u0e38\u0e4c\u0e19\u0e01\u0e01\u0e32\u0e07\u0e40\u0e02\u0e19\u0e14\u0e07",
                "\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e02\u0e19\u0e32\u0e14\u0e41\u0e25\u0e30\u0e17\u0e33\u0e40\u0e25\u0e01\u0e23\u0e07\u0e40\u0e1e\u0e32\u0e30",
                "\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e04\u0e39\u0e48\u0e41\u0e25\u0e30\u0e01\u0e32\u0e23\u0e1b\u0e25\u0e48\u0e2d\u0e22\u0e25\u0e07\u0e01\u0e23\u0e07\u0e40\u0e1e\u0e32\u0e30",
                "\u0e01\u0e32\u0e23\u0e1a\u0e33\u0e23\u0e38\u0e07\u0e19\u0e01\u0e1e\u0e48\u0e2d-\u0e41\u0e21\u0e48\u0e1e\u0e31\u0e19\u0e18\u0e38\u0e4c",
                "\u0e01\u0e32\u0e23\u0e2d\u0e19\u0e38\u0e1a\u0e32\u0e25\u0e25\u0e39\u0e01\u0e19\u0e01 \u0e01\u0e32\u0e23\u0e40\u0e25\u0e35\u0e49\u0e22\u0e07\u0e25\u0e39\u0e01\u0e1b\u0e49\u0e2d\u0e19",
                "\u0e42\u0e23\u0e04\u0e15\u0e48\u0e32\u0e07\u0e46\u0e41\u0e25\u0e30\u0e27\u0e34\u0e18\u0e35\u0e01\u0e32\u0e23\u0e23\u0e31\u0e01\u0e29\u0e32",
                "\u0e40\u0e04\u0e23\u0e14\u0e34\u0e15\u0e1a\u0e17\u0e04\u0e27\u0e32\u0e21"};
        // The Home activity, not the application context, is used here because a dialog needs a
        // window to attach to.
        final AlertDialog.Builder builder = new AlertDialog.Builder(home);
        builder.setTitle(R.string.faq_title);
        // setItems returns the same builder, so show() builds the dialog and displays it in one
        // step.
        builder.setItems(faqContent, new DialogItemListener(home)).show();
    }
}
