package app.game.base;

import com.mimenex.GameActivity;

/** Shows the banner on the menu; GameActivity keeps it hidden for premium users. */
public class AdDisplay {
    public final GameActivity activity;

    public AdDisplay(GameActivity activity) {
        this.activity = activity;
        activity.setAdVisible(true);
    }
}
