/*
 * Timer callback that, when it fires, lets the owner's level accept block hits again.
 */
package app.game.level;

/** Runs 0.1 s after a coin of a multi-coin block: the block can be hit again. */
public class MultiCoinCallback implements c.a.b.d.f.a_2 {
    public final LevelScene.LevelQuestionContact owner;

    public MultiCoinCallback(LevelScene.LevelQuestionContact owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        // This is its only effect; the timer passed in is not read.
        owner.level.canHitBlock = true;
    }
}
