package app.game.level;

/**
 * Timer callback that only plays the alarm sound when it is loaded.
 */
public class HudActionListener implements c.a.b.d.f.a_2 {
    public final LevelQuestionContact owner;

    public HudActionListener(LevelQuestionContact owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.a.b.d.f.b_2 pTimerHandler) {
        if (owner.scene.game.alarmSound != null)
            owner.scene.game.alarmSound.g();
    }
}
