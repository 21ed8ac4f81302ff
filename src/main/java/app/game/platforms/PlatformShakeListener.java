/*
 * Listener fired once per shake step that toggles up and moves the platform body between its rest
 * height and a small lift.
 */
package app.game.platforms;

import app.game.level.LevelScene;

import com.badlogic.gdx.physics.box2d.BodyDef;

/** One step of the shake: while the player stays on the still platform its body jumps 2 px up and back. */
public class PlatformShakeListener implements c.a.c.d.h.a_2 {
    public final LevelScene.FallingPlatform owner;
    public boolean up;

    public PlatformShakeListener(LevelScene.FallingPlatform owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.h.i.g modifier, Object item) {
        // The static-body check ends the jiggle once PlatformFallModifier has made the body
        // dynamic, so setTransform cannot override the fall.
        if (!owner.shaking || owner.body.getType() != BodyDef.BodyType.StaticBody) return;
        up = !up;
        // The offset is taken from startPosition and not from the current y, so the body always
        // lands back on its exact rest height; x is kept and the angle reset to 0.
        owner.body.setTransform(owner.body.getPosition().x, owner.startPosition + (up ? 0.0625f : 0f), 0f);
    }
}
