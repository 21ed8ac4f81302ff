/*
 * Listener that finishes a level. It clears player.c_4, sets a 2000 delay, plays the finish sound,
 * adds 500 points per life left, marks the level as ended on the activity, shows introHud with the
 * level's tallies, and saves the bullet count.
 */
package app.platforms;

import app.game.level.LevelScene;

/**
 * End of the walk past the goal: the player enters the castle, and the level ends with the lives bonus and the
 * result screen.
 */
public class RiseFinishListener implements c.a.c.d.h.a_2 {
    public final RiseActionListener owner;

    public RiseFinishListener(RiseActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.h.i.g modifier, Object item) {
        LevelScene level = owner.level;
        owner.player.c_4 = false;
        level.setDelay(2000);
        if (level.game.finishSound != null) level.game.finishSound.g();
        // For example, three lives add 1500 points.
        level.addScore(owner.player.lives * 500);
        level.game.activity.setLevelEnded(true);
        level.introHud.show(level, level.camera, level.levelIndex, level.score, level.maxScore, level.coins, level.enemiesKilled, level.bricksBroken, level.hiddenBlocksFound);
        // commit writes at once, unlike apply's background write, so bullets is stored by the time
        // this listener returns.
        level.game.activity.getSharedPreferences("levels", 0).edit().putInt("bullets", level.bullets).commit();
    }
}
