package app.game.base;

import com.google.android.gms.ads.AdView;
import com.mimenex.GameActivity;

/** Shows the banner on the menu with its ad; GameActivity keeps it hidden for premium users. */
public class AdDisplay {
    public final GameActivity activity;

    public AdDisplay(GameActivity activity) {
        this.activity = activity;
        if (!activity.premium && activity.adView == null) activity.adView = new AdView();
        activity.setAdVisible(true);
    }
}
