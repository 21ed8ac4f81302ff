/*
 * Bonus item that passes its owner, position, region, buffer manager, world and fixture straight
 * to BonusItem.
 */
package app.game.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

/** Power-up an unpowered player gets from a "mush" block: one more health and 100 gold. */
public class VineItem extends BonusItem {
    public VineItem(LevelScene.LevelQuestionContact owner, float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
        // The caller chooses the world and fixture here, unlike MushroomItem, which builds its
        // own.
        super(owner, x, y, region, vbom, world, fixtureDef);
    }
}
