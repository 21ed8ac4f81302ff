/*
 * Checks the services around the game: the banner ad and share button inside bannerContainer, and
 * interstitial ads counted by adManager.shown and GameActivity.adCounter. It also covers the store
 * links opened in place of ads, Play Games sign-in with its leaderboard and achievement, and the
 * cleanup done on quit. Each test builds a GameDriver and reads fields of GameActivity or the
 * Games classes directly.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import app.game.level.LevelScene;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;
import com.superjungleworld.adventureplatformsmasher.castle.R;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	@Test
	public void theBannerShowsOnTheMenuHidesOnLevelSelectAndQuittingReleasesTheAd() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		GameActivity activity = game.activity;
		AdView ad = activity.adView;
		// The AdView sits two levels below bannerContainer. The container is GONE on level select
		// and VISIBLE again after the back key.
		assertSame(activity.bannerContainer, ad.getParent().getParent());
		assertTrue(ad.isShown() && ad.getHeight() > 0);
		game.tap(600, 574);
		game.waitSeconds(1);
		assertEquals(View.GONE, activity.bannerContainer.getVisibility());
		game.back();
		game.waitSeconds(1);
		assertEquals(View.VISIBLE, activity.bannerContainer.getVisibility());

		// Quitting from the menu with the back key must detach the AdView, clear adView and
		// billingHelper, and stop the menu music.
		assertEquals(0, GameDriver.exitOf(game::back));
		assertNull(ad.getParent());
		assertNull(activity.adView);
		assertNull(activity.billingHelper);
		assertFalse(Game.instance.menuMusic.e.isPlaying());
	}

	@Test
	public void theShareButtonSitsInTheBannerAndSharesTheNameAndStoreLink() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		assertSame(game.activity.bannerContainer, game.activity.shareButton.getParent().getParent());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, game.activity.shareButton.getLayoutParams().width);
		game.activity.shareButton.performClick();
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The shared text is the app name, a space and the Play Store page for this package, sent
		// inside a chooser intent.
		assertEquals(GameActivity.appName + " https://play.google.com/store/apps/details?id=" + game.activity.getPackageName(),
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void startingALevelShowsAnAdAndTheCountdownHoldsOffThePauseMenu() {
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.open(game, 300, 114);
		// (600, 404) starts the level opened at (300, 114); doing so shows one ad and hides the
		// banner.
		game.tap(600, 404);
		assertEquals(View.GONE, game.activity.bannerContainer.getVisibility());
		assertEquals(1, game.activity.adManager.shown);
		assertEquals(1, GameActivity.adCounter);
		assertTrue(Game.instance.loading);
		// While Game.instance.loading is true, a pause leaves the level unpaused; 3.5 s later
		// loading has ended.
		game.controller.pause();
		assertFalse(level.paused);
		game.controller.resume();
		game.waitSeconds(3.5);
		assertFalse(Game.instance.loading);
	}

	@Test
	public void fifteenAdsThenTheStoreSearchOpensInstead() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		GameActivity activity = game.activity;
		// Sixteen calls show fifteen ads and leave adCounter at 1. Two activities are started:
		// first the store page for this package, then the store search.
		for (int i = 0; i < 16; i++)
			activity.showAdIfNeeded();
		assertEquals(15, activity.adManager.shown);
		assertEquals(1, GameActivity.adCounter);
		assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals("market://search?q=super+jungle+world", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void playGamesConnectsOnTheMenuWhenTheNetworkIsUpSubmitsTimesPlayedAndUnlocksWorldOne() {
		GameDriver game = new GameDriver();
		game.waitSeconds(2.2);
		// With the network up, the client connects on the menu and submits 1 to the times-played
		// leaderboard; opening level select unlocks the world 1 achievement.
		assertTrue(game.activity.apiClient.isConnected());
		assertEquals(Long.valueOf(1), Games.Leaderboards.scores.get(game.activity.getString(R.string.leaderboard_times_played)));
		game.tap(600, 574);
		game.waitSeconds(1);
		assertTrue(Games.Achievements.unlocked.contains(game.activity.getString(R.string.achievement_world_1_unlocked)));
	}

	@Test
	public void offlineTheEndScreenButtonsConnectFirstAFailedConnectionShowsOneDialogAndSignInResultsConnect() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the client stays disconnected, so nothing is submitted or
		// unlocked.
		shadowOf(network).setActiveNetworkInfo(null);
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.open(game, 300, 114);
		GameActivity activity = game.activity;
		assertFalse(activity.apiClient.isConnected());
		assertTrue(Games.Leaderboards.scores.isEmpty());
		assertTrue(Games.Achievements.unlocked.isEmpty());

		// 4 is ConnectionResult.SIGN_IN_REQUIRED; two failures in a row must show only one dialog.
		activity.onConnectionFailed(new ConnectionResult(4));
		activity.onConnectionFailed(new ConnectionResult(4));
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// show(...) puts up the end screen so that its two buttons at y 624 can be tapped.
		level.introHud.show(level, level.camera, 1, 1500, 1500, 0, 0, 0, 0);
		// The first tap only connects and submits times played, starting no activity; the second
		// tap starts the activity with request code 1234567.
		game.tap(100, 624);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(activity.apiClient.isConnected());
		assertEquals(Long.valueOf(1), Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_times_played)));
		game.tap(100, 624);
		assertEquals(1234567, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		// With connected cleared, the right-hand button also connects first, and its second tap
		// starts request 123456.
		activity.apiClient.connected = false;
		game.tap(1100, 624);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		game.tap(1100, 624);
		assertEquals(123456, shadowOf(activity).getNextStartedActivityForResult().requestCode);

		activity.apiClient.connected = false;
		// For request code 9001, a cancelled result leaves the client disconnected, while
		// RESULT_OK connects it.
		activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertFalse(activity.apiClient.isConnected());
		activity.onActivityResult(9001, Activity.RESULT_OK, null);
		assertTrue(activity.apiClient.isConnected());
	}
}
