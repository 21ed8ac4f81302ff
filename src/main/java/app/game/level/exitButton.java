/*
 * Touch handler for the store's exit button. It plays the click sound, or it clears the store
 * flags, calls J() on the parent scene, restores a level's HUD position and coin count, and calls
 * f() on the store music.
 */
package app.game.level;

/**
 * Closes the store on release: the scene under it gets its touches back, and a level gets its HUD, music and the
 * store's coin count back.
 */
public class exitButton extends c.a.c.h.c_2 {
    public final StoreScene store;

    public exitButton(StoreScene store, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
        this.store = store;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);
        // An event matching the sound test never closes the store.
        if (e.a() && store.game.clickSound != null) store.game.clickSound.g();
        else if (e.c()) {
            store.game.storeOpen = false;
            store.game.currentScene = null;
            // Runs for any parent scene; only the steps below depend on it being a LevelScene.
            store.parentScene.J();
            if (store.parentScene instanceof LevelScene) {
                LevelScene level = (LevelScene) store.parentScene;
                level.hud.camera.moveTo(0f);
                // The level's coin count is replaced by the store's count, not added to.
                level.coins = store.coinsCollected;
                level.updateCoinDisplay();
            }
            // Skipped when the store has no music.
            if (store.music != null) store.music.f();
        }
        return true;
    }
}
