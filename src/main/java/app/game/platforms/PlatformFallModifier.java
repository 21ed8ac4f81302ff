/*
 * Modifier that runs for 0.3 seconds on a falling platform; when its listener fires, the
 * platform's body turns dynamic and its first fixture becomes a sensor.
 */
package app.game.platforms;

import app.game.level.LevelScene;
import app.platforms.Player;

import com.badlogic.gdx.physics.box2d.BodyDef;

/** Waits out the shake; if the player is still on the platform it then drops through the level. */
public class PlatformFallModifier extends c.a.c.d.c_2 {
    public PlatformFallModifier(final LevelScene.FallingPlatform owner, final Player player) {
        super(0.3f, new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g modifier, Object item) {
                // If the shake has been stopped, or player.d(owner) is false, the body stays as it
                // is.
                if (!owner.shaking || !player.d(owner)) return;
                owner.body.setType(BodyDef.BodyType.DynamicBody);
                // A sensor fixture takes part in no collision response, so the now dynamic body
                // falls through the level's other bodies.
                owner.body.getFixtureList().get(0).setSensor(true);
            }
        });
    }
}
