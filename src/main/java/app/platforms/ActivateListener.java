/*
 * Pairs a CountdownPlatform with its level: b marks the platform triggered, and a advances its
 * countdown and then clears that mark.
 */
package app.platforms;

import app.game.level.LevelScene;

public class ActivateListener implements c.a.c.d.h.a_2{
	public final CountdownPlatform platform;
	public final LevelScene level;
	
	public ActivateListener(CountdownPlatform platform, LevelScene level){
		this.platform = platform;
		this.level = level;
	}
	
	@Override
	public void b(c.a.h.i.g a, Object b) {
		platform.triggered = true;
	}
	
	@Override
	public void a(c.a.h.i.g a, Object b) {
		CountdownPlatform.advanceCounter(platform, level);
		platform.triggered = false;
	}	
}
