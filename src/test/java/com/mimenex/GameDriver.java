/*
 * Drives the app under Robolectric the way a user would: the constructor resets static game state
 * and takes GameActivity through create, start, postCreate, resume and visible. The other methods
 * send touch and key events to the activity and move the main looper's clock forward. Time
 * advances only through waitSeconds, so each input helper waits afterwards to let the game react.
 * screen() walks the current scene, its chain of child scenes and the camera's HUD, and prints
 * visible texts and touch areas with both scene and tap coordinates, which tests search with
 * contains.
 */
package com.mimenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.google.android.gms.games.Games;
import game.scene.Game;
import game.scene.SceneManager;
import java.security.Permission;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Launches GameActivity as Android would and takes the steps a user would take; prints what the screen shows. */
public class GameDriver {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	/** Each launch starts as a new process would: fresh singletons, then onCreate, onStart, onResume. */
	public GameDriver() {
		// These statics outlive a single test in the same JVM, so without these resets a new
		// GameDriver would start with the previous game's scenes, ad counter, achievements and
		// scores.
		Game.instance = new Game();
		Game.current = Game.instance;
		GameActivity.adCounter = 0;
		SceneManager scenes = SceneManager.INSTANCE;
		scenes.menuScene = scenes.gameScene = scenes.loadingScene = scenes.levelSelectScene = scenes.currentScene = null;
		scenes.blankScene = null;
		Games.Achievements.unlocked.clear();
		Games.Achievements.steps.clear();
		Games.Leaderboards.scores.clear();
		controller = Robolectric.buildActivity(GameActivity.class).create();
		activity = controller.get();
		// Read after create(), so it takes the b_4 the activity holds once onCreate has run.
		scenes.engineScene = activity.b_4;
		controller.start().postCreate(null).resume().visible();
	}

	/**
	 * Status passed to the last refused System.exit; -1 means exit was not called.
	 */
	static int exitStatus;

	/** Runs the step with System.exit refused; returns the status it was called with, or -1. */
	static int exitOf(Runnable step) {
		// The installed manager permits everything except exit, which records the status and
		// throws so the step unwinds instead of ending the JVM. finally restores the previous
		// manager even when the step fails some other way.
		exitStatus = -1;
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus = status;
				throw new SecurityException("exit");
			}
		});
		try {
			step.run();
		} catch (SecurityException expected) {
		} finally {
			System.setSecurityManager(old);
		}
		return exitStatus;
	}

	public void waitSeconds(double seconds) {
		// Runs every main-looper task due within the span, so 0.3 is 300 ms of game time; anything
		// below a whole millisecond is cut off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both the current uptime, and the event is recycled once
		// activity.d_4 has dispatched it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.d_4.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		// A tap is a 0.1 s hold.
		hold(x, y, 0.1);
	}

	public void hold(float x, float y, double seconds) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitSeconds(seconds);
		touch(MotionEvent.ACTION_UP, x, y);
		// The 50 ms after the release lets the game handle the up event before the next step.
		waitSeconds(0.05);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Ten evenly spaced moves, 20 ms apart; from (0, 0) to (100, 50) the first move is at (10,
		// 5) and the last at (100, 50).
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitSeconds(0.02);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitSeconds(0.05);
	}

	public void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.05);
	}

	public c.a.c.f.e scene() {
		return activity.b_4.r;
	}

	/** The screen as text: the scene's class, its child scenes, the texts shown and the touch areas with their positions. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		c.a.c.f.e scene = scene();
		out.append("scene: ").append(scene == null ? "none" : scene.getClass().getName()).append('\n');
		for (c.a.c.f.e s = scene; s != null; s = s.mChildScene) {
			if (s != scene)
				out.append("child scene: ").append(s.getClass().getName()).append('\n');
			describe(s, out);
		}
		if (activity.b_4.mCamera.h != null) {
			out.append("hud: ").append(activity.b_4.mCamera.h.getClass().getName()).append('\n');
			describe(activity.b_4.mCamera.h, out);
		}
		return out.toString();
	}

	private void describe(c.a.c.f.e s, StringBuilder out) {
		texts(s, out);
		for (Object area : s.c0) {
			// An area of type c.a.c.f.g.c.c.a_2 is printed through its b field instead of itself.
			c.a.c.a_2 e = (c.a.c.a_2) (area instanceof c.a.c.f.g.c.c.a_2 ? ((c.a.c.f.g.c.c.a_2) area).b : area);
			out.append(String.format("  area %s at (%.0f, %.0f)%s%n", e.getClass().getName(), e.sceneX(), e.sceneY(), onScreen(s, e)));
		}
	}

	/** Where a user taps it: screen pixels from the top left; camera scenes and the HUD place things on the screen. */
	private String onScreen(c.a.c.f.e s, c.a.c.a_2 e) {
		c.a.b.c.a_2 camera = activity.b_4.mCamera;
		boolean fixed = s instanceof c.a.c.f.a;
		// Scenes of type c.a.c.f.a ignore the camera, and all others subtract its mXMin and mYMin.
		// y is flipped against the 704-high screen, so scene y 100 with mYMin 0 prints as 604.
		return String.format(", on screen (%.0f, %.0f)", e.sceneX() - (fixed ? 0 : camera.mXMin), 704 - e.sceneY() + (fixed ? 0 : camera.mYMin));
	}

	private void texts(c.a.c.a_2 entity, StringBuilder out) {
		// Only entities whose c_4 is true are printed, and a child whose c_4 is false is skipped
		// along with all of its descendants.
		if (entity instanceof c.a.c.i.b_2 && entity.c_4)
			out.append(String.format("  text \"%s\" at (%.0f, %.0f)%n", ((c.a.c.i.b_2) entity).mText, entity.sceneX(), entity.sceneY()));
		for (Object child : entity.mChildren)
			if (child instanceof c.a.c.a_2 && ((c.a.c.a_2) child).c_4)
				texts((c.a.c.a_2) child, out);
	}
}
