/*
 * Exercises the store opened from a level's HUD or from the level end screen. It sells coin items
 * priced in the coins kept under coinsCollectedGP in "play_games", a video reward, and Play
 * billing items through IabHelper. IabHelper.recordPurchaseForTest records a purchase so billing
 * answers it as paid, and consume removes such purchases in finally blocks so they do not carry
 * into later tests. Items paid with coins take effect at once in a running level; bought after a
 * level, they are queued in "in_app_billing_prefs" for the next one.
 */
package com.mimenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import app.game.level.LevelEndScene;
import app.game.level.LevelScene;
import app.game.level.StoreScene;
import billing.IabHelper;
import billing.Inventory;
import billing.Purchase;
import game.scene.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Store cards: the n-th listed card's Buy button is at screen (150 + 260 n, 454); the exit button at (600, 619). */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	static int coins() {
		return prefs("play_games").getInt("coinsCollectedGP", 0);
	}

	static Inventory inventory() {
		Inventory[] owned = new Inventory[1];
		// The holder array lets the listener lambda hand back the inventory; null is returned
		// unless the listener runs before queryInventoryAsync returns.
		new IabHelper(null, null).queryInventoryAsync((result, inventory) -> owned[0] = inventory);
		return owned[0];
	}

	static void consume(String... skus) {
		// Each sku is consumed with a fresh IabHelper, and the result is ignored.
		for (String sku : skus)
			new IabHelper(null, null).consumeAsync(new Purchase(sku), (purchase, result) -> {});
	}

	/** Level 1 played with saved coins stored and 20 more picked up, then the HUD store button at screen x tapped. */
	static GameDriver levelStore(int saved, float x) {
		prefs("play_games").edit().putInt("coinsCollectedGP", saved).commit();
		GameDriver game = new GameDriver();
		// Once the store opens, the stored coins become saved + 20, because the store button saves
		// the level's coins; 500 gives 520.
		LevelPlayTest.play(game, 300, 114).addGold(20);
		game.tap(x, 54);
		return game;
	}

	@Test
	public void theLevelsStoreButtonSavesTheCoinsAndOpensAStoreThatScrollsSellsForCoinsAndCloses() {
		GameDriver game = levelStore(500, 60);
		LevelScene level = Game.instance.level;
		StoreScene store = (StoreScene) level.mChildScene;
		assertEquals(520, coins());
		assertTrue(game.screen().contains("text \"Coins: 520\" at (600, 650)"));
		// The coin store opened from x 60 lists 13 cards. Its first child sits at x 2475, and the
		// HUD is moved to p -5000 while the store is open.
		assertEquals(13, store.c0.size());
		assertEquals(2475, ((c.a.c.a_2) store.mChildren.get(0)).o_2, 0);
		assertEquals(-5000, level.hud.p, 0);
		assertFalse(level.music.e.isPlaying());

		// Card 2 at (670, 454) costs 200 coins, taking 520 to 320, and raises power to 1.
		game.tap(670, 454);
		assertEquals(320, coins());
		assertEquals(1, level.player.powerLevel);
		assertTrue(game.screen().contains("text \"Coins: 320\""));

		// A 500 px drag left scrolls the items by exactly -500. Scrolling right stops at 0, and
		// three 1000 px drags left stop at -1960.
		game.drag(800, 300, 300, 300);
		assertEquals(-500, store.itemsLayer.o_2, 0);
		game.drag(300, 300, 1100, 300);
		assertEquals(0, store.itemsLayer.o_2, 0);
		for (int i = 0; i < 3; i++)
			game.drag(1100, 300, 100, 300);
		assertEquals(-1960, store.itemsLayer.o_2, 0);

		// The exit button closes the store, clears storeOpen, brings the HUD back to 0, restarts
		// the music and gives the level the 320 stored coins.
		game.tap(600, 619);
		assertNull(level.mChildScene);
		assertFalse(Game.instance.storeOpen);
		assertEquals(0, level.hud.p, 0);
		assertTrue(level.music.e.isPlaying());
		assertEquals(320, level.coins);
		assertTrue(game.screen().contains("Coins: 320"));
	}

	@Test
	public void theRewardStoreListsTheVideoAndTheCoinPacksTheVideoPays50AndAnUnpaidPackNothing() {
		GameDriver game = levelStore(100, 180);
		LevelScene level = Game.instance.level;
		StoreScene store = (StoreScene) level.mChildScene;
		String screen = game.screen();
		// Opened from x 180, the store has 5 cards, and the saved 100 plus the 20 picked up shows
		// as 120.
		assertEquals(5, store.c0.size());
		for (String name : new String[] {"Watch a video", "1000 coins", "5000 coins", "10000 coins", "Coins: 120"})
			assertTrue(name, screen.contains(name));

		// The video card pays 50, taking 120 to 170; a coin pack with no recorded purchase changes
		// nothing.
		game.tap(150, 454);
		assertEquals(170, coins());
		assertTrue(game.screen().contains("text \"Coins: 170\""));
		game.tap(670, 454);
		assertEquals(170, coins());
		game.tap(600, 619);
		assertEquals(170, level.coins);
	}

	@Test
	public void inALevelsStoreCoinsSpentWatchedAndBoughtAddUpInTheLevel() {
		GameDriver game = levelStore(480, 60);
		// Traced: 480 + 20 = 500, minus 200 for card 2, plus 50 for card 1, plus 1000 for the
		// recorded mushroom pack after scrolling, gives 1350, both stored and in the level.
		game.tap(670, 454);
		game.tap(410, 454);
		game.drag(1100, 300, 60, 300);
		// The purchase is consumed in finally, so it is removed even if the tap throws.
		IabHelper.recordPurchaseForTest("mushroom");
		try {
			game.tap(670, 454);
		} finally {
			consume("mushroom");
		}
		assertEquals(1350, coins());
		assertEquals(1350, Game.instance.level.coins);
	}

	@Test
	public void coinItemsBoughtAfterALevelTakeEffectWhenTheNextStartsAndTooFewCoinsBuyNothing() {
		// The stored coins are spent down to 0 in the end screen's store, opened at (600, 554).
		// Card 1 is tapped twice, yet hidden_block counts 1, so the second purchase with too few
		// coins buys nothing.
		prefs("play_games").edit().putInt("coinsCollectedGP", 1050).commit();
		GameDriver game = new GameDriver();
		LevelPlayTest.play(game, 300, 114);
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 6);
		game.waitSeconds(4);
		game.tap(600, 554);
		for (float x : new float[] {670, 930, 1190})
			game.tap(x, 454);
		game.drag(1100, 300, 60, 300);
		game.tap(410, 454);
		game.tap(410, 454);
		assertEquals(0, coins());
		// Coin items bought after a level are counted in in_app_billing_prefs until the next level
		// uses them.
		assertEquals(1, prefs("in_app_billing_prefs").getInt("hidden_block", 0));
		game.tap(600, 619);
		// (800, 554) starts the next level, which applies the queue: power 1, 10 bullets and
		// invincibility, and the prefs are emptied.
		game.tap(800, 554);
		game.waitSeconds(1);
		LevelScene next = Game.instance.level;
		assertEquals(1, next.player.powerLevel);
		assertEquals(10, next.bullets);
		assertTrue(next.player.invincible);
		assertTrue(prefs("in_app_billing_prefs").getAll().isEmpty());
	}

	@Test
	public void coinItemsBoughtInARunningLevelTakeEffectAtOnce() {
		prefs("play_games").edit().putInt("coinsCollectedGP", 500).commit();
		GameDriver game = BlocksTest.play(16);
		LevelScene level = BlocksTest.level();
		// Before anything is bought, the block at blockGrid[7][21] is still hidden.
		assertFalse(level.blockGrid[7][21].c_4);
		game.tap(60, 54);
		game.tap(670, 454);
		game.drag(1100, 300, 60, 300);
		game.tap(410, 454);
		// In a running level the items apply at once: power 1 and the hidden block revealed, with
		// nothing queued under "mushroom".
		assertEquals(1, level.player.powerLevel);
		assertTrue(level.blockGrid[7][21].c_4);
		assertEquals(0, prefs("in_app_billing_prefs").getInt("mushroom", 0));
		game.tap(600, 619);
		assertTrue(game.screen().contains("Power 1"));
	}

	@Test
	public void theLevelsStoreButtonsLoadAnAdOnTouchAndShowItOnRelease() {
		GameDriver game = new GameDriver();
		LevelPlayTest.play(game, 300, 114);
		// Pressing the x 180 store button sets adsLoaded and releasing it clears it. After the
		// coin store is also opened, three ads have been shown in all.
		game.touch(MotionEvent.ACTION_DOWN, 180, 54);
		assertTrue(Game.instance.adsLoaded);
		game.touch(MotionEvent.ACTION_UP, 180, 54);
		assertFalse(Game.instance.adsLoaded);
		game.tap(600, 619);
		game.tap(60, 54);
		assertEquals(3, game.activity.adManager.shown);
	}

	@Test
	public void theBackKeyOrAnAppPauseOverALevelsStoreKeepsTheStoreAndItsMusicOffUntilItsExitBringsTheHudBack() {
		GameDriver game = levelStore(500, 60);
		LevelScene level = Game.instance.level;
		// The back key and then a pause and resume leave the store open and the music off, and
		// buying still works (520 to 320).
		game.back();
		game.controller.pause();
		game.controller.resume();
		assertTrue(level.mChildScene instanceof StoreScene);
		assertFalse(level.music.e.isPlaying());
		game.tap(670, 454);
		assertEquals(320, coins());
		game.tap(600, 619);
		assertNull(level.mChildScene);
		assertEquals(0, level.hud.p, 0);
		// After the exit the controls respond again: holding (250, 604) for 0.5 s moves the player
		// more than 50 px.
		float x = level.player.o_2;
		game.hold(250, 604, 0.5);
		assertTrue(level.player.o_2 > x + 50);
	}

	@Test
	public void playItemsGoToBillingWhichAnswersUnpaidUnlessTheTestRecordedThePurchase() {
		GameDriver game = levelStore(0, 60);
		// With nothing recorded, card 0 and then a play item after scrolling leave premium off,
		// the 20 coins unchanged and no alert dialog shown.
		game.tap(150, 454);
		game.drag(1100, 300, 60, 300);
		game.tap(670, 454);
		assertFalse(game.activity.premium);
		assertEquals(20, coins());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Once remove_ads is recorded, card 0 turns premium on.
		IabHelper.recordPurchaseForTest("remove_ads");
		try {
			game.drag(60, 300, 1100, 300);
			game.tap(150, 454);
			assertTrue(game.activity.premium);
		} finally {
			consume("remove_ads");
		}
	}

	@Test
	public void paidPurchasesReachThePurchaseListenerWhichGrantsTheirItemAndRefreshesTheStore() {
		GameDriver game = new GameDriver();
		LevelScene level = LevelPlayTest.play(game, 300, 114);
		game.hold(LevelPlayTest.RIGHT, LevelPlayTest.BOTTOM, 6);
		game.waitSeconds(4);
		assertTrue(Game.instance.levelEnded);
		LevelEndScene end = (LevelEndScene) level.mChildScene;
		game.tap(600, 554);
		StoreScene store = (StoreScene) end.mChildScene;
		// buyX are the cards' x after the drags in the loop: one full scroll left first, another
		// 520 px before the third item, and two scrolls right back to the start before remove_ads.
		String[] skus = {"mushroom", "flower", "star", "unlock_world_2", "remove_ads"};
		float[] buyX = {670, 930, 670, 930, 150};
		// The coin packs add 1000, 5000 and 10000 (0, then 1000, 6000, 16000); the world unlock
		// and remove_ads leave the coins at 16000.
		int[] expected = {1000, 6000, 16000, 16000, 16000};
		try {
			game.drag(1100, 300, 60, 300);
			for (int i = 0; i < skus.length; i++) {
				if (i == 2)
					game.drag(1100, 300, 580, 300);
				if (i == 4)
					for (int k = 0; k < 2; k++)
						game.drag(60, 300, 1100, 300);
				IabHelper.recordPurchaseForTest(skus[i]);
				game.tap(buyX[i], 454);
				assertEquals(expected[i], coins());
				assertEquals(expected[i], store.coinsCollected);
			}
			assertTrue(game.screen().contains("text \"Coins: 16000\""));
			// Coins bought from the end screen's store stay out of level.coins. unlock_world_2
			// sets world_unlocked1, and only the two purchases that were not consumed remain in
			// the inventory.
			assertEquals(0, level.coins);
			assertTrue(game.activity.premium);
			assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked1", false));
			assertEquals(2, inventory().purchaseMap.size());
		} finally {
			consume("remove_ads", "unlock_world_2");
		}
	}

	@Test
	public void theInventoryQueryAtStartRestoresPremiumAndWorldsConsumesCoinPacksAndPremiumShowsNoAds() {
		// These purchases are recorded before the game starts, so the startup inventory query sees
		// them.
		IabHelper.recordPurchaseForTest("remove_ads");
		IabHelper.recordPurchaseForTest("unlock_world_4");
		IabHelper.recordPurchaseForTest("star");
		try {
			GameDriver game = new GameDriver();
			game.waitSeconds(2.2);
			assertTrue(game.activity.premium);
			// The startup query turns premium on, sets world_unlocked3 from unlock_world_4, and
			// consumes star without adding coins.
			assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked3", false));
			assertFalse(inventory().purchaseMap.containsKey("star"));
			assertEquals(0, coins());
			// Premium removes the banner and the AdView; showAdIfNeeded then shows nothing and
			// leaves adCounter at 0.
			assertEquals(View.GONE, game.activity.bannerContainer.getVisibility());
			assertNull(game.activity.adView);
			game.activity.showAdIfNeeded();
			assertEquals(0, game.activity.adManager.shown);
			assertEquals(0, GameActivity.adCounter);
		} finally {
			consume("remove_ads", "unlock_world_4");
		}
	}
}
