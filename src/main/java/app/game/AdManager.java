/*
 * Tracks one interstitial at a time. load marks it ready unless the activity is premium. show
 * counts it only when it was ready, then clears readiness. Both keep Game.instance.adsLoaded equal
 * to loaded.
 */
package app.game;

import com.mimenex.GameActivity;
import game.scene.Game;

/** Interstitial ads: an ad is requested (load) and shown once it is loaded; premium users see none. */
public class AdManager {
    public final GameActivity activity;
    public boolean loaded;
    public int shown;

    public AdManager(GameActivity activity) {
        this.activity = activity;
    }

    public void load() {
        Game.instance.adsLoaded = loaded = !activity.premium;
    }

    public void show() {
        if (loaded) shown++;
        Game.instance.adsLoaded = loaded = false;
    }

    public void showAd(boolean preloaded) {
        // Without a preload, a premium user reaches show with loaded false, so shown stays
        // unchanged.
        if (!preloaded) load();
        show();
    }

    /** At the start of a level: every 15th time opens the store search instead of an ad. */
    public void h() {
        activity.showAdIfNeeded();
    }
}
