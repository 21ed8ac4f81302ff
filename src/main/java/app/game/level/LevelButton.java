/*
 * A grid cell on the level-select screen that starts a level when tapped. A down event (e.d 0)
 * calls g() on the click sound and arms pressed. An up event (e.d 1) on an armed button then
 * detaches the select scene and opens the game transition for the computed level number. Cancel
 * events (e.d 2) and unlisted codes return false.
 */
package app.game.level;

import game.scene.SceneManager;

public class LevelButton extends c.a.c.h.c_2 {
    public final int worldIndex;
    public final int columnIndex;
    public final int rowIndex;
    /**
     * Set on touch down and never cleared here, so the up event acts only if a down event came
     * first.
     */
    public boolean pressed = false;
    public final LevelSelectScene scene;

    public LevelButton(LevelSelectScene scene, float x, float y, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, int worldIndex, int columnIndex, int rowIndex) {
        super(x, y, pTextureRegion, pVertexBufferObjectManager);

        this.scene = scene;
        this.worldIndex = worldIndex;
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }

    @Override
    public boolean a(c.a.e.b.a_2 e, float pX, float pY) {
        super.a(e, pX, pY);

        switch (e.d) {
            case 0:
                if(scene.game.clickSound != null)
                    scene.game.clickSound.g();

                pressed = true;

                return true;
            case 1:
                if (pressed) {
                    if (scene.backgroundMusic != null)
                        scene.backgroundMusic.e();

                    // currentScene is cleared and the scene detached before the transition is
                    // requested.
                    scene.game.currentScene = null;
                    scene.game.detachScene(scene);

                    // The level number is 1 + column + world*20 + row*5, matching the index used
                    // in LevelSelectScene. For world 2, row 3, column 4 this gives 1+4+40+15 = 60.
                    scene.game.currentLevel = 1 + columnIndex + worldIndex * 20 + rowIndex * 5;
                    SceneManager.INSTANCE.showGameTransition(scene.engine, 1 + columnIndex + worldIndex * 20 + rowIndex * 5);
                }

                return true;
            case 2:
                return false;
        }
        return false;
    }

}
