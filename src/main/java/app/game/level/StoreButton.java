/*
 * Follows the same flow as RewardStoreButton. It also calls s() and c(0.9f) on itself and records
 * storeClicked in storePrefs. It opens the StoreScene with hideHidden false, so the hideHidden
 * filter is off.
 */
package app.game.level;

public class StoreButton extends c.a.c.h.c_2 {

	public final LevelScene game;
	public StoreButton(LevelScene levelScene, float pX, float pY,
			c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBuffer) {
		super(pX, pY, pTextureRegion, pVertexBuffer);
		this.game = levelScene;
	}
	
	@Override
	public boolean a(c.a.e.b.a_2 touchEvent, float touchAreaLocalX,
			float touchAreaLocalY) {
		if(touchEvent.c()) {

			game.hud.camera.moveTo(-5000.0f);
			if(game.game.adsLoaded) {
				// Any exception from showing the ad is swallowed, so the store still opens.
				try {
					game.game.ads.show();
				} catch(Exception e) {}
			}
			s();
			c(0.9f);
			game.storePrefs.edit().putBoolean("storeClicked", true).commit();
			// Saved under the same key that StoreScene reads its coin count from.
			game.coinsPrefs.edit().putInt("coinsCollectedGP", game.coins).commit();
			if(game.music != null)
				game.music.e();
			game.a(new StoreScene(game.camera, game.game, game.vertexBufferObjectManager, game, game.engine, true, (game.levelIndex - 1) / 20, game.music, false), false, true, true);
		} else
			if(touchEvent.a() && game.game.videoAd != null) {
				game.game.videoAd.load();
			}
		super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
		return true;
	}

}
