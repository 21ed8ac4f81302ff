/*
 * On a click, builds a plain-text ACTION_SEND intent holding the app name followed by the Play
 * Store link for this package. It starts the intent through a chooser titled with the app name.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.mimenex.GameActivity;

/** Share button: offers the game's name and store link to a sharing app. */
public class ShareClickListener implements View.OnClickListener {
    public final GameActivity activity;

    public ShareClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                GameActivity.appName + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, GameActivity.appName));
    }
}
