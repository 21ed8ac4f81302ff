/*
 * On a release while the store is enabled, resolves the item at index through the store's parallel
 * arrays. storeKeys picks the payment route, storeCoins gives the coin price and storeUnlocks
 * names the prefs key whose count rises. Coin items take effect at once only inside a running
 * level; otherwise their counts wait for LevelScene.useStoreItems.
 */
package app.game.level;

import android.content.SharedPreferences;

import com.mimenex.GameActivity;
import com.unity3d.ads.android.UnityAds;

/**
 * Buys one store item on release: the rewarded video, an in-app purchase by SKU, or (no SKU) an item paid with
 * coins, which adds one to its count in the purchase prefs.
 */
public class BuyButton extends c.a.c.h.c_2 {
    public final StoreScene store;
    public final int index;
    public final SharedPreferences iapPrefs;

    public BuyButton(StoreScene store, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, int index,
            SharedPreferences iapPrefs) {
        super(x, y, region, vbom);
        this.store = store;
        this.index = index;
        this.iapPrefs = iapPrefs;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        if (e.a() && store.game.clickSound != null) store.game.clickSound.g();
        // The click sound plays even while the store is disabled; buying needs both c() and
        // enabled.
        if (!e.c() || !store.enabled) return true;
        String key = store.storeKeys[index];
        GameActivity activity = store.game.activity;
        // A null key is what marks a coin item.
        if ("WATCH_VIDEO_REWARDED".equals(key)) UnityAds.show();
        else if (key != null) activity.billingHelper.launchPurchaseFlow(activity, key, 10001, activity.purchaseListener, "");
        else if (store.coinsCollected >= store.storeCoins[index]) {
            // The balance must cover the price: 120 coins and a price of 100 write 20 to
            // coinsCollectedGP, while 90 coins buy nothing.
            store.playGamesPrefs.edit().putInt("coinsCollectedGP", store.coinsCollected - store.storeCoins[index]).commit();
            String unlock = store.storeUnlocks[index];
            iapPrefs.edit().putInt(unlock, iapPrefs.getInt(unlock, 0) + 1).commit();
            // useStoreItems spends and removes the counts, so an item bought here is applied once.
            if (store.parentScene instanceof LevelScene && !store.game.levelEnded) ((LevelScene) store.parentScene).useStoreItems();
            store.refreshCoins();
        }
        return true;
    }
}
