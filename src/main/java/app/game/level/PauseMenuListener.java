/*
 * A timer callback that calls g() on the game's alarmSound, if one is loaded, whenever the owning
 * timer fires.
 */
package app.game.level;

public class PauseMenuListener implements c.a.b.d.f.a_2 {
    public final LevelScene.LevelQuestionContact owner;

    public PauseMenuListener(LevelScene.LevelQuestionContact owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 pTimerHandler) {
        if (owner.level.game.alarmSound != null)
            owner.level.game.alarmSound.g();
    }

}
