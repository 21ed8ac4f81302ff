/*
 * When the balloon's modifier ends, the owning block's level gains one player life and the status
 * line is rewritten. The balloon's c_4 is then cleared, the same field removeEntity clears to take
 * an entity out.
 */
package app.game.level;

/** End of the balloon's rise above its block: the player gets an extra life and the balloon goes. */
public class BalloonRiseListener implements c.a.c.d.h.a_2 {
    public final LevelScene.LevelQuestionContact owner;
    public final c.a.c.h.d_2 balloon;

    public BalloonRiseListener(LevelScene.LevelQuestionContact owner, c.a.c.h.d_2 balloon) {
        this.owner = owner;
        this.balloon = balloon;
    }

    @Override
    public void a(c.a.h.i.g modifier, Object item) {
        owner.level.player.lives++;
        owner.level.updateHealthDisplay();
        balloon.c_4 = false;
    }
}
