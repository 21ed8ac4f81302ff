/*
 * Timer callback that sets the owning contact's disabled flag back to false each time it fires.
 */
package app.game.level;

public class ResetFlagListener implements c.a.b.d.f.a_2
{
	public final LevelScene.LevelQuestionContact owner;
	
	public ResetFlagListener(LevelScene.LevelQuestionContact owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void a(c.a.b.d.f.b_2 pTimerHandler_)
	{
		// No longer disabled
		owner.disabled = false;
	}
}
