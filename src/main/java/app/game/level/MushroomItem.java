/*
 * Bonus item that takes its physics world from the owner's level and builds its own fixture
 * instead of being given one.
 */
package app.game.level;

/** Power-up a powered player gets from a "mush" block: one more health and 100 gold. */
public class MushroomItem extends BonusItem {
    public MushroomItem(LevelScene.LevelQuestionContact owner, float x, float y, c.a.f.c.j.b_2 region, c.a.f.e.e vbom) {
        // Every mushroom gets the same fixed fixture values, so callers cannot vary its physics.
        super(owner, x, y, region, vbom, owner.level.physicsWorld, a.b.k.v.a(0f, 0f, 0f, false, (short) 4, (short) 129, (short) 0));
    }
}
