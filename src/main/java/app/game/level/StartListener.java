package app.game.level;

// Watches the player once the sprite's modifier starts
public class StartListener implements c.a.c.d.h.a_2
{
	public final LevelScene.LevelQuestionContact outer;
	public final c.a.c.h.d_2 sprite;
	
	public StartListener(LevelScene.LevelQuestionContact level, c.a.c.h.d_2 target)
	{
		this.outer = level;
		this.sprite = target;
	}

	/**
	 * Every a() callback adds a new ProgressWatcher. Repeated calls stack watchers, each with its
	 * own fired flag.
	 */
	@Override
	public void a(c.a.h.i.g _this, Object hit)
	{
		// When this happens, we care whenever the player
		// gets close to this item
		
		sprite.a(new ProgressWatcher(this));
	}

	@Override
	public void b(c.a.h.i.g _this, Object hit)
	{
	}	
}
