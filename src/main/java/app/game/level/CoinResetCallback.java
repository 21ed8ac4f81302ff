/*
 * Marks the owning block spent and sets f0 to hitCount * 3 + 1, one above the block's starting
 * hitCount * 3 (6 becomes 7 in world 2).
 */
package app.game.level;

/** Ends a coin block's window 3 s after its first hit: the block is spent and shows its spent tile. */
public class CoinResetCallback implements c.a.b.d.f.a_2 {
    public final LevelScene.LevelQuestionContact owner;

    public CoinResetCallback(LevelScene.LevelQuestionContact owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 timer) {
        owner.spent = true;
        owner.f0 = owner.hitCount * 3 + 1;
    }
}
