/*
 * Timer callback that re-enables block hits on the level reached through its owner contact.
 */
package app.game.level;

/** Runs 0.1 s after the coin of a single-coin block: blocks can be hit again. */
public class SingleCoinCallback implements c.a.b.d.f.a_2 {
    public final LevelScene.LevelQuestionContact owner;

    public SingleCoinCallback(LevelScene.LevelQuestionContact owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        // The timer argument is ignored; only the level's canHitBlock flag changes.
        owner.level.canHitBlock = true;
    }
}
