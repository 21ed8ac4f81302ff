/*
 * Hosts the game inside an Android activity and connects it to in-app billing, Google Play Games
 * sign-in, video ads and the banner and share overlay. onCreate reads the preference files and
 * starts billing setup, which leads to an inventory query and then to inventoryListener. onStart
 * builds the Play Games client and an AdManager, and the engine callbacks publish b_4, this
 * activity, viewport and the h() view into Game.instance for the scenes to use. Coin totals are
 * kept in "coinsCollectedGP" in the "play_games" preferences, and world unlock flags are kept in
 * "in_app_billing_prefs". Purchases update both of these, and the current LevelScene and
 * StoreScene when they exist.
 */
package com.mimenex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.AdManager;
import app.game.ShareClickListener;
import game.scene.Game;
import game.scene.SceneManager;
import app.game.level.LevelScene;
import app.game.scenes.PauseScene;
import app.game.level.StoreScene;

import c.a.b.e.f;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.superjungleworld.adventureplatformsmasher.castle.R;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import billing.IabHelper;
import billing.IabResult;
import billing.Inventory;
import billing.Purchase;

import java.io.IOException;
import java.security.MessageDigest;

public class GameActivity extends c.a.g.b.b_2 implements
	GoogleApiClient.ConnectionCallbacks,
	GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Created in a() with a fixed 1200 by 704 size, passed into the engine options, and copied to
	 * Game.instance.viewport once the engine callback runs.
	 */
	public c.a.b.c.a_2 viewport;
	

	/**
	 * Static, so code without an activity reference can read it; it stays null until onCreate
	 * runs.
	 */
	public static String appName;

	/**
	 * Static, so the count carries across activity instances in one process until onDestroy ends
	 * the process.
	 */
	public static int adCounter = 0;

	/**
	 * Set by the inventory query or a remove_ads purchase; when true, setAdVisible always hides
	 * the banner and showAdIfNeeded does nothing.
	 */
	public boolean premium = false;
	
	public SharedPreferences gamePrefs;
	public SharedPreferences billingPrefs;

	/**
	 * Only created in p(), so setAdVisible must not run before the layout is built.
	 */
	public FrameLayout bannerContainer;

	@Override
	public synchronized void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Immersive sticky mode needs API 19. Reapplying the flags on every focus gain restores
		// full screen after dialogs or app switches clear it.
		if (hasFocus && Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																	// nav bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	//AdManager
	
	public AdManager adManager;

	public AdView adView;

	@Override
	public void onStart() {
		super.onStart();

		// In debug builds apiClient stays null, so the sign-in callbacks and onActivityResult must
		// not be reached then. The client is only built and shared here; connect() is not called
		// in this method.
		if (!Game.instance.debug) {

			apiClient = new GoogleApiClient.Builder(this)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).addApi(Games.API)
					.addScope(Games.SCOPE_GAMES).build();

			Game.instance.apiClient = apiClient;
		}

		// A new AdManager is made on every onStart, and the same object serves as both
		// Game.instance.ads and Game.instance.videoAd.
		adManager = new AdManager(this);
		Game.instance.ads = Game.instance.videoAd = adManager;
	}

	/**
	 * Nulls the field after destroying it, so repeated calls from releaseResources and onDestroy
	 * are harmless.
	 */
	public void destroyAd() {
		if (adView != null)
			adView.destroy();
		adView = null;
	}

	public void setAdVisible(final boolean visible) {
		// Posted to the UI thread so game-thread code can call it. For example, visible=true with
		// premium=true still gives GONE.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bannerContainer.setVisibility(visible && !premium ? View.VISIBLE : View.GONE);
			}
		});
	}

	// The level select hides the menu's banner; leaving it shows the banner again.
	public void setMenuMode(boolean levelSelect) {
		setAdVisible(!levelSelect);
	}

	// While the countdown runs, pausing does not open the pause menu over it.
	public void setCountdownVisible(boolean visible) {
		Game.instance.loading = visible;
	}

	public void setLevelEnded(boolean ended) {
		// purchaseListener and onResume read this flag, so coins are not added to a finished level
		// and a finished level is not resumed.
		Game.instance.levelEnded = ended;
	}

	/**
	 * Does the same teardown as onDestroy but leaves the process running; billingHelper becomes
	 * null so late billing callbacks return early.
	 */
	public void releaseResources() {
		destroyAd();
		if (Game.instance.menuMusic != null)
			Game.instance.menuMusic.e();
		if (billingHelper != null)
			billingHelper.dispose();
		billingHelper = null;
	}

	/**
	 * Trace: calls with the counter at 0 through 14 show an ad. At 15 the store opens, the counter
	 * resets to 0 and then becomes 1, so after the first cycle the store opens on every fifteenth
	 * call.
	 */
	public void showAdIfNeeded() {

		if (!premium) {
			if (adCounter == 15) {
				openStoreSearch();
				adCounter = 0;
			} else {
				adManager.showAd(false);
			}
			(new StringBuilder("Ads Counter : ")).append(adCounter).toString();

			adCounter = adCounter + 1;
		}
	}

	/**
	 * When reached from showAdIfNeeded the counter is still 15, and 15 % 7 = 1, so the else branch
	 * is taken. Two store pages open one after the other, and each call blocks for a second inside
	 * openStore.
	 */
	public void openStoreSearch() {
		if (adCounter % 7 > 3)
			openStore("search?q=super+mario");
		else
			openStore("search?q=super+jungle+world");
		openStore((new StringBuilder("details?id=")).append(getPackageName())
				.toString());
	}

	@Override
	public c.a.b.e.c_2 a() {

		try {
			for (Signature signature : getPackageManager().getPackageInfo(
					getPackageName(), 64).signatures) {
				MessageDigest digest = MessageDigest.getInstance("SHA");
				digest.update(signature.toByteArray());
				Base64.encodeToString(digest.digest(), Base64.DEFAULT);
			}

		} catch (Exception exception) {
		}
		// Fixed 1200 by 704 viewport used together with LANDSCAPE_FIXED orientation.
		viewport = new c.a.b.c.a_2(0.0F, 0.0F, 1200.0F, 704.0F);
		viewport.r = false;
		c.a.b.e.c_2 engineoptions = new c.a.b.e.c_2(true, f.LANDSCAPE_FIXED,
				new c.a.b.e.j.b_2(), viewport);
		// The flags are set inside a try, so a failure keeps the defaults and the options are
		// still returned.
		try {
			engineoptions.g.b.a = true;
			engineoptions.g.a.a = true;
			engineoptions.i_3 = c.a.b.e.i.SCREEN_ON;
			
			engineoptions.f.a = true;
			engineoptions.h.a = true;
		} catch (Exception exception1) {
		}
		return engineoptions;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appName = this.getString(R.string.app_name);

		// Runs before billing setup; its listener uses gamePrefs, which is assigned just below,
		// before any video can complete.
		initUnityAds();

		gamePrefs = getSharedPreferences("play_games",
				Context.MODE_PRIVATE);
		billingPrefs = getSharedPreferences(
				"in_app_billing_prefs", Context.MODE_PRIVATE);


		if (Build.VERSION.SDK_INT >= 19) {
			View n = getWindow().getDecorView();
			// Reapplies the same flags whenever system UI visibility changes, so bars revealed by
			// a swipe are hidden again.
			n.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					getWindow().getDecorView().setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																			// nav
																			// bar
									| View.SYSTEM_UI_FLAG_FULLSCREEN // hide
																		// status
																		// bar
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
				}
			});

		}

		// In debug builds billingHelper stays null, so onActivityResult returns at once and no
		// purchase callbacks run.
		if (!Game.instance.debug) {
			String publicKey = getString(R.string.google_apps_public_key);
			// Quit when running under a different package name
			if (!getPackageName().endsWith("smasher.castle")) {
				System.exit(0);
			}
			// Setup is asynchronous. When it succeeds, it leads to queryInventoryAsync and then to
			// inventoryListener.
			billingHelper = new IabHelper(this, publicKey);
			billingHelper.enableDebugLogging(true);
			billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						showError("Problem setting up in-app billing: " + result);
						return;
					}

					// Have we been disposed of in the meantime? If so, quit.
					if (billingHelper == null)
						return;

					billingHelper.queryInventoryAsync(inventoryListener);
				}
			});
		}
	}

	public void initUnityAds() {
		UnityAds.init(this, this.getString(R.string.unity_id),
				new IUnityAdsListener() {

					@Override
					public void onFetchCompleted() {
					}

					@Override
					public void onFetchFailed() {
					}

					@Override
					public void onShow() {
					}

					@Override
					public void onHide() {
					}

					@Override
					public void onVideoStarted() {
					}

					@Override
					public void onVideoCompleted(String s, boolean finishState) {
						// When the second argument is false, 50 coins are added to the saved
						// total; for example, 120 becomes 170.
						if (finishState == false) {
							gamePrefs.edit()
									.putInt(
											"coinsCollectedGP",
											gamePrefs
													.getInt(
															"coinsCollectedGP",
															0)
													+ 50).commit();
							// Only a visible StoreScene is refreshed; other scenes read the new
							// total from the preferences later.
							StoreScene storeMenu = Game.instance.currentScene instanceof StoreScene ? (StoreScene) Game.instance.currentScene : null;
							if (storeMenu != null) {
								storeMenu.refreshCoins();
							}
						}
					}

				});
	}

	// -------------------------------------------------------------------- Google PLay

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// No active network gives a null NetworkInfo, which counts as unavailable.
		return networkInfo != null && networkInfo.isConnected();
	}

	//IN-APP BILLING -------------------------------------------------------------------------------
	
	public IabHelper billingHelper;

	// Google Play client
	public GoogleApiClient apiClient;

	/**
	 * The same request code is used for the sign-in resolution and the error dialog, and
	 * onActivityResult matches on it.
	 */
	static private final int RC_SIGN_IN = 9001;

	/**
	 * True while a resolution activity is open, so onConnectionFailed ignores failures until
	 * onActivityResult clears it.
	 */
	public boolean resolving = false;

	public boolean signInRequested = false;

	/**
	 * Lets the first connection failure start a resolution even though no sign-in was requested;
	 * it is cleared after that first use.
	 */
	public boolean autoStart = true;

	public void showError(String message) {
		showAlert("Error: " + message);
	}

	public void showAlert(final String message) {
		// Only messages containing the billing "Item Already Owned" response show a dialog, and it
		// uses fixed text. Every other message, including those from showError, is dropped.
		if (message.contains("7:Item Already Owned")) {
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					AlertDialog.Builder bld = new AlertDialog.Builder(GameActivity.this);
					bld.setMessage("You have already purchased this item.");
					bld.setNeutralButton("OK", null);
					bld.create().show();
				}
			});
		}
	}

	public boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.developerPayload;

		return true;
	}

	public void setLoading(boolean b) {

	}

	public void reportData(String s) {

		Bundle params = new Bundle();
		params.putString("data", s);

	}

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	public IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Restores owned state on launch. remove_ads sets premium, the world SKUs set their unlock
		// flags, and any owned flower, mushroom or star purchase is consumed here without adding
		// coins.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

			// Have we been disposed of in the meantime? If so, quit.
			if (billingHelper == null)
				return;

			// Is it a failure?
			if (!result.isSuccess()) {
				showError("Failed to query inventory: " + result);
				return;
			}

			Purchase premiumPurchase = inventory.purchaseMap
					.get("remove_ads");
			// Assigned outright, not ORed, so a query without remove_ads resets premium to false.
			premium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			
			Purchase unlockAllWorldsPurchase1 = inventory.purchaseMap
					.get("unlock_world_2");
			// Each SKU number is one above its flag suffix: unlock_world_2 sets world_unlocked1.
			// The flags are only ever set to true.
			if (unlockAllWorldsPurchase1 != null
					&& verifyDeveloperPayload(unlockAllWorldsPurchase1)) {
				billingPrefs.edit()
						.putBoolean("world_unlocked1", true)
						.commit();
			}
			
			Purchase unlockAllWorldsPurchase2 = inventory.purchaseMap
					.get("unlock_world_3");
			if (unlockAllWorldsPurchase2 != null
					&& verifyDeveloperPayload(unlockAllWorldsPurchase2)) {
				billingPrefs.edit()
						.putBoolean("world_unlocked2", true)
						.commit();
			}
			
			Purchase unlockAllWorldsPurchase3 = inventory.purchaseMap
					.get("unlock_world_4");
			if (unlockAllWorldsPurchase3 != null
					&& verifyDeveloperPayload(unlockAllWorldsPurchase3)) {
				billingPrefs.edit()
						.putBoolean("world_unlocked3", true)
						.commit();
			}

			// Do we have the 5000 Coins ?
			Purchase purchase1 = inventory.purchaseMap
					.get("flower");
			// Consuming frees the item so it can be bought again; coins are only added in
			// purchaseListener.
			if (purchase1 != null && verifyDeveloperPayload(purchase1)) {

				billingHelper.consumeAsync(purchase1, consumeListener);

			}

			// Do we have the 1000 Coins?
			Purchase purchase2 = inventory.purchaseMap
					.get("mushroom");
			if (purchase2 != null && verifyDeveloperPayload(purchase2)) {

				billingHelper.consumeAsync(purchase2, consumeListener);

			}

			// Do we have the 10.000 Coins?
			Purchase purchase3 = inventory.purchaseMap
					.get("star");
			if (purchase3 != null && verifyDeveloperPayload(purchase3)) {

				billingHelper.consumeAsync(purchase3, consumeListener);

			}
		}
	};

	
	// Callback for when a purchase is finished
	public IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// Checks in order: disposed helper, failed result, payload, then the SKU branch. Every
		// successful purchase ends with a store refresh.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			// if we were disposed of in the meantime, quit.
			if (billingHelper == null)
				return;

			if (!result.isSuccess()) {
				showError("Error purchasing: " + result);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				showError("Error purchasing. Authenticity verification failed.");
				return;
			}
			
			// Trace: a saved total of 200 becomes 5200, and a running level gains 5000 as well.
			if (purchase.sku.equals("flower")) {

				gamePrefs
						.edit()
						.putInt(
								"coinsCollectedGP",
								gamePrefs.getInt(
										"coinsCollectedGP", 0) + 5000)
						.commit();
				// Only a level that is still running gets the coins and saves, so a finished
				// level's save is not rewritten.
				LevelScene level = Game.instance.level;
				if (level != null && !Game.instance.levelEnded) {
					level.coins += 5000;
					level.save();
				}
				// Consume it
				billingHelper.consumeAsync(purchase, consumeListener);

			} else if (purchase.sku.equals("remove_ads")) {

				// premium version of game purchased!
				showAlert("Thank you for upgrading to premium!");
				// The banner keeps its current visibility until setAdVisible is next called.
				premium = true;

			} else if (purchase.sku.equals("show_hidden_blocks")) {

				// Consume it
				billingHelper.consumeAsync(purchase, consumeListener);

			} else if (purchase.sku.equals("mushroom")) {

				// Consume it
				billingHelper.consumeAsync(purchase, consumeListener);
				// This branch starts consumption before adding the coins; both orders work because
				// consumeAsync returns before it finishes.
				gamePrefs
						.edit()
						.putInt(
								"coinsCollectedGP",
								gamePrefs.getInt(
										"coinsCollectedGP", 0) + 1000)
						.commit();
				LevelScene level = Game.instance.level;
				if (level != null && !Game.instance.levelEnded) {
					level.coins += 1000;
					level.save();
				}

			} else if (purchase.sku.equals("star")) {

				// Adds 10000 both to the saved total and to a running level, following the same
				// rule as the flower branch.
				gamePrefs
						.edit()
						.putInt(
								"coinsCollectedGP",
								gamePrefs.getInt(
										"coinsCollectedGP", 0) + 10000)
						.commit();
				LevelScene level = Game.instance.level;
				if (level != null && !Game.instance.levelEnded) {
					level.coins += 10000;
					level.save();
				}
				// Consume it
				billingHelper.consumeAsync(purchase, consumeListener);

			} else if (purchase.sku.equals("unlock_world_2")) {
				// Uses the same one-below mapping as inventoryListener, so restoring and buying
				// set the same flag.
				billingPrefs.edit()
						.putBoolean("world_unlocked1", true)
						.commit();
			} else if (purchase.sku.equals("unlock_world_3")) {
				billingPrefs.edit()
						.putBoolean("world_unlocked2", true)
						.commit();
			} else if (purchase.sku.equals("unlock_world_4")) {
				billingPrefs.edit()
						.putBoolean("world_unlocked3", true)
						.commit();
			}
			// Runs for every successful SKU, including ones that match no branch.
			StoreScene store = Game.instance.currentScene instanceof StoreScene ? (StoreScene) Game.instance.currentScene : null;
			if (store != null) {
				store.refreshCoins();
			}

		}
	};

	// Called when consumption is complete
	public IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
		// Coins were already granted before consumption started, so a failed consume does not take
		// them back.
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			// if we were disposed of in the meantime, quit.
			if (billingHelper == null)
				return;
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Passes 0 to b_4.c().a and b_4.d().a. onResume restores the saved values, and errors
			// are ignored.
			b_4.c().a(
					0.0F);
			b_4.d().a(
					0.0F);
		} catch (Exception exception) {
		}

		LevelScene level = Game.instance.level;
		// The pause menu opens only for a running level with no HUD menu open, no countdown and no
		// store open, so returning from the store or a countdown is not covered by a second menu.
		if (level != null && !level.hud.menuOpen
				&& !level.paused
				&& !Game.instance.loading && !Game.instance.storeOpen && level != null && !level.paused) {
			level.controlsLayer.d(-1000.0F);
			level.a(new PauseScene(level.engine,
					level.activity, level.camera, level,
					level.vertexBufferObjectManager, level.levelData,
					level.levelIndex), false, true, true);
		}
	}

	@Override
	public synchronized void onResume() {
		super.onResume();
		SharedPreferences settings;
		// Gives the video ad library this activity again after a pause.
		UnityAds.changeActivity(this);
		
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav
																	// bar
							| View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		GameActivity activity = Game.instance.activity;
		// Saved values go back to b_4.c().a and b_4.d().a. The defaults are 0.25 for "sound_music"
		// and 1 for "sound_effects".
		settings = getSharedPreferences(
				"sound", Context.MODE_PRIVATE);

		try {
			b_4.c().a(
					settings.getFloat(
							"sound_music", 0.25f));
			b_4.d().a(
					settings.getFloat(
							"sound_effects", 1f));
		} catch (Exception e) {
		}

		// A finished level is left as it is; only a running level and the scene manager are
		// resumed.
		if (Game.instance.level != null && !Game.instance.levelEnded) {
			Game.instance.level
					.resume();
		}
		if (Game.instance.sceneManager != null) {
			Game.instance.sceneManager.resume();
		}

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onConnected(Bundle bundle) {
		if (apiClient.isConnected()) {

			// Reads the same "play_games" file as gamePrefs through Game.instance.activity, and
			// submits timesPlayedGP (0 when absent) to the leaderboard.
			SharedPreferences sharedPreferences = Game.instance.activity
					.getSharedPreferences(
							"play_games",
							Context.MODE_PRIVATE);

			Games.Leaderboards.submitScore(apiClient,
					getString(R.string.leaderboard_times_played),
					sharedPreferences.getInt("timesPlayedGP", 0));

		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {

		if (resolving) {
			return;
		}

		// Acts only on a requested sign-in or the first automatic attempt. Both flags are cleared,
		// so later failures are ignored until signInRequested is set again.
		if (signInRequested || autoStart) {
			autoStart = false;
			signInRequested = false;

			resolving = false;
			GoogleApiClient gamesClient = apiClient;

			if (result.hasResolution()) {
				try {
					// Marked as resolving only after the resolution starts. If starting fails, the
					// client tries to connect again instead.
					result.startResolutionForResult(this, RC_SIGN_IN);
					resolving = true;
				} catch (IntentSender.SendIntentException e) {
					gamesClient.connect();
				}
			} else {
				// A null dialog means there is no standard error screen for this code, so a plain
				// alert is shown.
				Dialog dialog = GooglePlayServicesUtil.getErrorDialog(
						result.getErrorCode(), this, RC_SIGN_IN);
				if (dialog != null) {
					dialog.show();
				} else {
					AlertDialog.Builder bld = new AlertDialog.Builder(this);
					bld.setMessage("Other error");
					bld.setNeutralButton(android.R.string.ok, null);
					bld.create().show();
				}
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		// Without a billing helper, in debug builds or after disposal, sign-in results are never
		// handled and super is not called.
		if (billingHelper == null)
			return;

		// The billing helper gets the result first. Only results it does not claim are checked for
		// RC_SIGN_IN and passed to super.
		if (!billingHelper.handleActivityResult(requestCode, responseCode, intent)) {
			if (requestCode == RC_SIGN_IN) {

				signInRequested = false;
				resolving = false;
				if (responseCode == RESULT_OK) {
					apiClient.connect();
				}
			}
			super.onActivityResult(requestCode, responseCode, intent);
		}
	}

	@Override
	public void onConnectionSuspended(int i) {
		apiClient.connect();
	}
	
	@Override
	public void onDestroy() {
		destroyAd();
		if (billingHelper != null)
			billingHelper.dispose();
		billingHelper = null;
		// Ends the process, so static state such as adCounter and Game.instance starts fresh on
		// the next launch.
		System.exit(0);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {

			// Keycode 4 is the back key. Exceptions, for example when there is no current scene,
			// are swallowed, and false is returned for every key.
			if (keyCode == 4)
				SceneManager.INSTANCE.currentScene.onBackKeyPressed();
			else
				SceneManager.INSTANCE.currentScene.onKeyDown(keyCode, event);
		} catch (Exception exception) {
		}
		return false;
	}
	
	//GAMEBASE-------------------------------------------------------------------------------------
	
	public LinearLayout.LayoutParams shareParams;
	public ImageButton shareButton;

	@Override
	public c.a.b.a_2 a(c.a.b.e.c_2 pEngineOptions) {
		return new c.a.b.b_2(pEngineOptions, 60);
	}

	@Override
	public void p() {
		// d_4 is created and attached to b_4 before it is placed in the layout below.
		d_4 = new c.a.f.f.e(this);
		d_4.a(b_4, this);

		FrameLayout.LayoutParams gameParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		gameParams.gravity = Gravity.CENTER;
		FrameLayout.LayoutParams gameParams1 = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) gameParams);

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		bannerContainer = new FrameLayout(this);
		FrameLayout.LayoutParams LayoutParamsAd = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		LayoutParamsAd.gravity = Gravity.LEFT;
		// The margins are in density-scaled pixels; at density 2.0 this gives a 30 px left margin
		// and a 14 px top margin.
		LayoutParamsAd.leftMargin = (int) (metrics.density * 15);
		LayoutParamsAd.topMargin = (int) (metrics.density * 7);

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.LEFT);
		LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayoutLayoutParams.gravity = Gravity.LEFT;
		linearLayoutLayoutParams.leftMargin = 0;
		linearLayoutLayoutParams.topMargin = (int) (metrics.density * 8);
		bannerContainer.addView(linearLayout);

		// The share button sits in a vertical LinearLayout inside bannerContainer, so hiding the
		// container hides the button too.
		shareButton = new ImageButton(this);
		shareParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		shareParams.topMargin = (int) (metrics.density * 8);
		shareButton.setImageResource(R.drawable.share_button);
		shareButton.setBackgroundColor(0);
		shareButton.setScaleType(ImageView.ScaleType.FIT_START);
		shareButton.setPadding(0, 0, (int) (metrics.density * 4),
				(int) (metrics.density * 4));
		shareButton.setOnClickListener(new ShareClickListener(this));
		linearLayout.addView(shareButton, shareParams);
		// The game view is added first so the banner container is drawn on top of it.
		frameLayout.addView(d_4, gameParams1);
		frameLayout.addView(bannerContainer, LayoutParamsAd);
		// Starts hidden and becomes visible only through setAdVisible.
		bannerContainer.setVisibility(View.GONE);
		setContentView(frameLayout, frameLayoutLayoutParams);
	}

	@Override
	public void a(c.a.g.a_2.b_2 callback) throws IOException {
		SceneManager sceneManager = SceneManager.INSTANCE;
		// Scene population is left entirely to the SceneManager singleton.
		sceneManager.populateScene(callback);
	}

	@Override
	public void a(c.a.g.a_2.a_3 callback) throws IOException {
		c.a.b.a_2 pEngine = this.b_4;
		c.a.b.c.a_2 pViewport = this.viewport;
		c.a.f.e.e pView = h();
		// These fields must be set before callback.a(), because later scene code reads them from
		// Game.instance.
		Game game = Game.instance;
		game.engine = pEngine;
		game.activity = this;
		game.viewport = pViewport;
		game.view = pView;
		callback.a();
	}

	@Override
	public void a(c.a.c.f.e scene, final c.a.g.a_2.c_2 callback) throws IOException {
		this.b_4.u.add(new c.a.c.j.b_2());
		// The handler removes itself from b_4.u when it fires, so SceneManager.loadResources runs
		// only once.
		this.b_4.u.add(new c.a.b.d.f.b_2(2.0F, false, new c.a.b.d.f.a_2() {
			@Override
			public void a(c.a.b.d.f.b_2 pTimerHandler) {
				GameActivity.this.b_4.u.remove(pTimerHandler);
				SceneManager.INSTANCE.loadResources();
			}
		}));
		// Called right away, so the callback does not wait for loadResources.
		callback.a();
	}

	//utils--------------------------------------------------------------------------------------
	
	public void openStore(String s) {
		Intent i;
		try {
			// Tries the market scheme first. If no activity handles it, the same suffix is
			// appended to the web store address and a second startActivity is made, which is not
			// caught.
			i = new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder(
					"market://")).append(s).toString()));
			startActivity(i);
		} catch (ActivityNotFoundException exception) {
			i = new Intent(
					"android.intent.action.VIEW",
					Uri.parse((new StringBuilder("https://play.google.com/store/apps/"))
							.append(s).toString()));
			startActivity(i);
		}

		// Blocks the calling thread for 1000 ms after each store launch, on every path that does
		// not throw.
		SystemClock.sleep(1000);
	}

}
