/*
 * A GoldPickup with nothing of its own; every constructor argument goes unchanged to GoldPickup.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** Diamond from a question block: 350 gold. */
public class DiamondItem extends ItemPickup.GoldPickup {
    public DiamondItem(LevelScene.LevelQuestionContact owner, float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        super(owner, x, y, region, vbom, world, fixtureDef);
    }
}
