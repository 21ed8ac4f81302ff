/*
 * A button on a LevelScene that opens the store in reward mode. When the event's c() holds, it
 * shows a loaded ad, saves the coin count, calls e() on any music and switches to a StoreScene
 * with hideHidden set. When a() holds instead, it loads the video ad.
 */
package app.game.level;

public class RewardStoreButton extends c.a.c.h.c_2 {

	public final LevelScene game;
	public RewardStoreButton(LevelScene levelScene, float pX, float pY,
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
				try {
					game.game.ads.show();
				} catch(Exception e) {}
			}
			
			game.coinsPrefs.edit().putInt("coinsCollectedGP", game.coins).commit();
			if(game.music != null)
				game.music.e();
			// (levelIndex − 1) / 20 picks the store's starting position: levels 1 to 20 give 0,
			// and 21 to 40 give 1.
			game.a(new StoreScene(game.camera, game.game, game.vertexBufferObjectManager, game, game.engine, true, (game.levelIndex - 1) / 20, game.music, true), false, true, true);
		} else
			if(touchEvent.a() && game.game.videoAd != null) {
				game.game.videoAd.load();
			}
		super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
		return true;
	}

}
