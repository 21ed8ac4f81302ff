/*
 * A scrollable store whose twelve items are described by parallel arrays that share an index. The
 * constructor reads the saved coin total and builds one card per listed item in itemsLayer, each
 * with a BuyButton carrying that item's index. It then adds a back button. Which items appear
 * depends on hideHidden and game.purchasesDisabled, and horizontal drags move itemsLayer within
 * minScroll and maxScroll.
 */
package app.game.level;

import android.app.Activity;
import android.content.SharedPreferences;

import game.scene.Game;

import com.superjungleworld.adventureplatformsmasher.castle.R;

import java.util.Random;

public class StoreScene extends c.a.c.f.e {

	public boolean enabled = true;
	/**
	 * activity must be assigned before storeNames and storePrices, because field initializers run
	 * in order and those arrays call getString on it.
	 */
	public Activity activity = Game.instance.activity;
	public c.a.c.a_2 itemsLayer;
	public float dragX;
	public float layerStartX;
	public float maxScroll;
	public float minScroll;
	public String[] storeNames = 
		{activity.getString(R.string.store_remove_ads),
		 activity.getString(R.string.store_ads_coins),
		 activity.getString(R.string.store_strawberry),
		 activity.getString(R.string.store_lollipop),
		 activity.getString(R.string.store_shield),
		 activity.getString(R.string.store_show_hidden),
		 activity.getString(R.string.store_1000_coins),
		 activity.getString(R.string.store_5000_coins),
		 activity.getString(R.string.store_10000_coins),
		 activity.getString(R.string.store_unlock_world2),
		 activity.getString(R.string.store_unlock_world3),
		 activity.getString(R.string.store_unlock_world4)};
	/**
	 * Indices 2 to 5 show coin prices, index 1 shows the free label, and the rest show money
	 * amounts.
	 */
	public String[] storePrices =
		{"2$",
		    activity.getString(
                    R.string.store_free),
                   activity.getString(
				R.string.store_200_coins),
		activity.getString(R.string.store_300_coins),
		activity.getString(R.string.store_250_coins),
		activity.getString(R.string.store_300_coins),
		"3$", "9$", "13$", "3$", "3$", "3$"};
	/**
	 * The null keys at indices 2 to 5 are exactly the items with a nonzero storeCoins and a
	 * storeUnlocks name; the loop's filters test these keys.
	 */
	public String[] storeKeys = 
		{"remove_ads",
		 "WATCH_VIDEO_REWARDED",
		 null, null, null, null,
		 "mushroom", "flower", "star", "unlock_world_2", "unlock_world_3", "unlock_world_4"};
	
	public int[] storeIcons = 
		{0, 8, 1, 2, 3, 4, 8, 8, 8, 5, 6, 7};
	
	public int[] storeCoins = 
		{0, 0, 200, 300, 250, 300, 0, 0, 0, 0, 0, 0};
	
	public String[] storeUnlocks = 
		{null, null, "mushroom", "flower", "star", "hidden_block", null, null, null, null, null, null};
	
	/**
	 * Zero means no drag is in progress; the move branch only scrolls while this is above zero.
	 */
	public float touchDownX = 0;
	public int coinsCollected;
	public Game game;
	public c.a.c.i.b_2 coinsLabel;
	public c.a.b.c.a_2 camera;
	public c.a.f.e.e context;
	public c.a.c.f.e parentScene;
	public c.a.a.e.a_2 music;
	public int selectedIndex;
	public boolean rewardMode;
	public SharedPreferences playGamesPrefs;
	public boolean hideHidden;
	
	public StoreScene(c.a.b.c.a_2 camera, Game game, c.a.f.e.e context, c.a.c.f.e parent,
			c.a.b.a_2 engine, boolean rewardMode, int selectedIndex, c.a.a.e.a_2 music, boolean hideHidden) {
		this.rewardMode = rewardMode;
		this.camera = camera;
		this.game = game;
		this.context = context;
		this.parentScene = parent;
		this.selectedIndex = selectedIndex;
		this.music = music;
		this.game.storeOpen = true;
		playGamesPrefs = Game.instance.activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		coinsCollected = playGamesPrefs.getInt("coinsCollectedGP", 0);
		this.hideHidden = hideHidden;
		SharedPreferences iapPrefs = game.activity.getSharedPreferences("in_app_billing_prefs", Activity.MODE_PRIVATE);
		itemsLayer = new c.a.c.a_2(o_2, p, 0, 0);
		// maxScroll takes the layer's v() value at creation, the same reading the drag handler
		// takes as its start.
		maxScroll = itemsLayer.v();
		b(camera.v() - 600, camera.w() - 352);
		h0 = false;
	
		ScrollingBackground scrollTrigger = new ScrollingBackground(this, 2475, 352, 5000, 730, game.backgroundRegion, context);
		c(scrollTrigger);
		c(itemsLayer);
		coinsLabel = new c.a.c.i.b_2(600, 650, game.font, game.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(coinsCollected), game.view);
		coinsLabel.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coinsCollected));
		c(coinsLabel);
		// selectedIndex picks the starting offset: 0 gives 2475, 1 gives 1225, 2 gives −25, and
		// any other value gives −1275. The buttons pass (levelIndex − 1) / 20, so level 45 gives 2
		// and therefore −25.
		if(selectedIndex == 0)
			scrollTrigger.e(2475);
		else
			if(selectedIndex == 1)
				scrollTrigger.e(1225);
			else
				if(selectedIndex == 2)
					scrollTrigger.e(-25);
				else
					scrollTrigger.e(-1275);
		c.a.c.a_2 container = null;
		// With purchases disabled at most five cards (indices 1 to 5) are listed, so they start
		// further in, at 210 instead of 150.
		int padding = game.purchasesDisabled ? 210 : 150;
		int itemCount = 0;
		for(int i = 0 ; i < storeKeys.length ; i++) {
            // In hideHidden mode only the video reward and the coin packs are listed
            if(hideHidden && (storeKeys[i] == null || !(
                    storeKeys[i].equals("WATCH_VIDEO_REWARDED") ||
                            storeKeys[i].equals("mushroom") ||
                            storeKeys[i].equals("flower") ||
                            storeKeys[i].equals("star")))) {
                continue;
            }
            // Without purchases only the free entries are listed
            if(
                    (game.purchasesDisabled &&
                            (storeKeys[i] == null ||
                                    storeKeys[i].equals("WATCH_VIDEO_REWARDED")))
                            || !game.purchasesDisabled) {
                // itemCount counts listed cards only, so skipped items leave no gap; with padding
                // 150 the cards sit at 150, 410, 670 and so on.
                container = new c.a.c.e.b_2((float)padding + itemCount * 260, 400, 220, 400, context);
                container.a(c.a.h.c.b.a_2.h);
                container.a(0.5f);
                itemsLayer.c(container);
                c.a.c.h.e icon = new c.a.c.h.e(container.u / 2, container.v_2 / 6 * 4, game.storeIconsRegion, context);
                icon.f0 = storeIcons[i];
                icon.c(1.4f);
                container.c(icon);
                c.a.c.a_2 title = new c.a.c.i.b_2(container.u / 2, container.v_2 / 8 * 7, game.font, storeNames[i], new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), context);
                title.c(0.7f);
                container.c(title);
                c.a.c.a_2 price = new c.a.c.i.b_2(container.u / 2, container.v_2 / 8 * 3, game.font, storePrices[i], new c.a.c.i.c_2(c.a.h.c.a.a_2.CENTER), context);
                price.c(0.7f);
                container.c(price);
                new Random();
                // The BuyButton keeps the array index i rather than the card position, so it maps
                // back to the right name, price and key.
                BuyButton button = new BuyButton(this, container.u / 2, container.v_2 / 8 * 1, game.buyButtonRegion, context, i, iapPrefs);
                c0.add(button);
                container.c(button);
                itemCount++;
                // This is recomputed for every card, so the last card sets it to −(o_2 − 1050). If
                // no card is listed, it stays 0.
                minScroll = -(container.o_2 - 1200.0f + 150.0f);
            }
        }
        c.a.c.a_2 back = new exitButton(this, 600, 85, game.buttonCancelRegion, context);
        back.c(0.7f);
        c0.add(back);
        c(back);

        game.currentScene = this;
		c(true);
		
	}
	
	

    /**
     * Re-reads the total saved under coinsCollectedGP, copies it into a LevelScene parent's coins
     * and rewrites the label; other parent types are left unchanged.
     */
    public void refreshCoins() {
        coinsCollected = playGamesPrefs.getInt("coinsCollectedGP", 0);
        if (parentScene instanceof LevelScene) ((LevelScene) parentScene).coins = coinsCollected;
        coinsLabel.a(game.activity.getString(R.string.coins) + " " + String.valueOf(coinsCollected));
    }

	// Horizontal drags scroll the item row, clamped between minScroll and maxScroll
	@Override
	public boolean b(c.a.e.b.a_2 event) {
		if(event.a()) {
			// Records where the touch began and where the layer stood, so each move is measured
			// from the touch-down and not accumulated.
			touchDownX = event.b;
			layerStartX = itemsLayer.v();
		}
		else if(event.c()) {
			touchDownX = 0;
		}
		else if(event.b()) {
		
			if(touchDownX > 0) {
				// Example: with the layer at 0, a touch-down at 500 and the event's b now 300,
				// dragX = 0 − 200 = −200. That is below the start, so only minScroll limits it.
				dragX = layerStartX - (touchDownX - event.b);
				if(dragX >= layerStartX) {
					if(dragX <= maxScroll)
						itemsLayer.e(dragX);
					else
						itemsLayer.e(maxScroll);
				} else 
					if(dragX >= minScroll)
						itemsLayer.e(dragX);
					else
						itemsLayer.e(minScroll);
			}
		}
		return super.b(event);
	}
	
	

}
