/*
 * Listener whose constructor and both callbacks do nothing; the menu's effect modifiers take it.
 */
package app.game.level;

public class NoOpListener implements c.a.c.d.h.a_2
{
	public NoOpListener(LevelScene2 owner)
	{
	}

	@Override
	public void a(c.a.h.i.g group, Object data)
	{
	}

	@Override
	public void b(c.a.h.i.g group, Object data)
	{
	}
}
