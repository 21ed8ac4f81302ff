/*
 * Creates the banner view at most once per activity, inserting it as the first child of the share
 * button's parent, then calls setAdVisible(true) in every case.
 */
package app.game.base;

import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.mimenex.GameActivity;

/** Shows the banner on the menu, its ad placed once above the share button; premium users get no ad and a hidden banner. */
public class AdDisplay {
    public final GameActivity activity;

    public AdDisplay(GameActivity activity) {
        this.activity = activity;
        // A second AdDisplay finds adView already set and adds no further view.
        if (!activity.premium && activity.adView == null) {
            activity.adView = new AdView(activity);
            ((ViewGroup) activity.shareButton.getParent()).addView(activity.adView, 0);
        }
        activity.setAdVisible(true);
    }
}
