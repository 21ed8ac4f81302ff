/*
 * Menu scene rebuilt on every entry. It lays down the backdrop, builds a three-item menu at fixed
 * positions and scatters ten effect sprites, each running its own randomized modifiers. It then
 * bumps entry counters and seeds sound defaults in shared preferences, and passes the stored
 * values to the engine. It shows a congratulations dialog when the game is finished, starts the
 * menu music and creates the countdown scene. Quitting releases the activity's resources and ends
 * the process.
 */
package app.game.level;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import app.game.base.AdDisplay;
import app.game.base.Scene;
import game.scene.Game;
import game.scene.SceneManager;
import com.mimenex.GameActivity;

import java.util.Random;

public class LevelScene2 extends Scene implements c.a.c.f.g.a_2.a_3
{
	public SharedPreferences prefs;
	
	public c.a.c.f.g.a_2 world;

    public c.a.a.e.a_2 music;
    
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}

	/* Just to make references to Game easier */
	public static Game getGame(LevelScene2 s)
	{
		return s.game;
	}

	@Override
	public void onEnter()
	{

        this.game.activity.setAdVisible(false);

        c(true);

        /* Background */
        BackdropSprite backcover = new BackdropSprite(this, 600, 352, 1200, 704,
                game.backgroundRegion, vbom);
        this.c(backcover);

        /*
         * The menu and its items
         */

        world = new c.a.c.f.g.a_2(camera);

        c.a.c.f.g.c.c.a_2 playMenuItem = new c.a.c.f.g.c.c.a_2(
                new c.a.c.f.g.c.b_2(0, game.playBigRegion, vbom), 1.1f, 1.0f);
        c.a.c.f.g.c.c.a_2 rightMenuItem = new c.a.c.f.g.c.c.a_2(
                new c.a.c.f.g.c.b_2(3, game.menuSoundRegion, vbom), 1.1f, 1.0f);
        c.a.c.f.g.c.c.a_2 leftMenuItem = new c.a.c.f.g.c.c.a_2(
                new c.a.c.f.g.c.b_2(2, game.menuExitRegion, vbom), 1.1f, 1.0f);
		
		world.p0.add(playMenuItem);
		world.c(playMenuItem);
		world.c0.add(playMenuItem);
		
		world.p0.add(rightMenuItem);
		world.c(rightMenuItem);
		world.c0.add(rightMenuItem);
		
		world.p0.add(leftMenuItem);
		world.c(leftMenuItem);
		world.c0.add(leftMenuItem);
		
		((c.a.c.f.g.b.c_2) world.r0).a(world);
		
		world.h0 = false;

        // Position the items
        playMenuItem.b.b(600.0f, 130.0f);
        // All three items share y 130 and sit 280 apart: left at 320, play at 600 and right at
        // 880.
        rightMenuItem.b.b(880.0f, 130.0f);
        leftMenuItem.b.b(320.0f, 130.0f);
		
		world.q0 = this;
		
		// The arrays are paired by index into ten positions; the loop runs over bloodx.length, so
		// bloody must be at least as long.
		float[] bloodx = { 410, 314, 450, 530, 670, 750, 890, 640, 320, 790 };
		float[] bloody = { 530, 370, 430, 370, 460, 370, 470, 360, 460, 450 };

        c.a.c.a_2 blood;

        for (int z = 0; z < bloodx.length; z++)
        {
            blood = new c.a.c.h.a_2(bloodx[z], bloody[z], game.menuEffectsRegion, vbom);
            blood.c(0.0f);
            this.c(blood);

            Random r = new Random();

            // The first value, (1 + nextInt(2)) * (1 + nextFloat()), lies in [1, 4): nextInt 1 and
            // nextFloat 0.5 give 2 × 1.5 = 3. The two q modifiers each run 0.6 with their last two
            // values swapped, and the second reports to a NoOpListener.
            c.a.c.d.h[] blepomgwtf = {
                    new c.a.c.d.c_2((1 + r.nextInt(2)) * (1 + r.nextFloat())),
                    new c.a.c.d.q(0.6f, 0.0f, 0.35f),
                    new c.a.c.d.q(0.6f, 0.35f, 0.0f, new NoOpListener(this))
            };

            c.a.c.d.r h = new c.a.c.d.r(blepomgwtf);

            c.a.c.d.i P = new c.a.c.d.i(h);

            // Its second value, (1 + nextInt(2)) + nextFloat(), lies in [1, 3); for example 2 +
            // 0.25 = 2.25.
            c.a.c.d.i e = new c.a.c.d.i(
                    new c.a.c.d.p(
                            0.06f, (1 + r.nextInt(2)) + r.nextFloat()
                    )
            );

            blood.a(e);

            blood.a(P);
        }

        /*
         * Show the menu
         */

        a(world, false, false, false);

        this.camera.i = null;

        prefs = Game.instance.activity.getSharedPreferences("sound", 0);
        // Incremented unconditionally, so this counts every entry into the scene, not only the
        // first start.
        int firstStart = prefs.getInt("firstStart", 0);
        prefs.edit().putInt("firstStart", firstStart+1).commit();

        // -100 marks a missing key. A missing or negative value is replaced with 0.2 for music and
        // 1.0 for effects, and saved values are kept, so the 1.0 fallbacks below are normally not
        // used.
        if (prefs.getFloat("sound_music", -100) < 0)
            prefs.edit().putFloat("sound_music", 0.2f).commit();
        if (prefs.getFloat("sound_effects", -100) < 0)
            prefs.edit().putFloat("sound_effects", 1.0f).commit();

        Game.instance.engine.c().a(prefs.getFloat("sound_music", 1.0f));
        Game.instance.engine.d().a(prefs.getFloat("sound_effects", 1.0f));

        if (this.game.gameFinished == true) {
            // AlertDialog must be built and shown on the UI thread, so the dialog is posted there
            // and may appear after this method returns.
            this.game.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getGame(LevelScene2.this).activity);
                    builder.setTitle("Congrats!");
                    builder.setMessage(game.message);
                    builder.setPositiveButton(
                            "OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // OK only dismisses the dialog. Nothing here clears
                                    // gameFinished, so the message shows again on the next entry.
                                    dialog.cancel();
                                }
                            }
                    );
                    // create alert dialog
                    AlertDialog alertDialog = builder.create();
                    // show it
                    alertDialog.show();
                }
            });
        }

        /*
         * Display ad
         */
        final GameActivity a = this.game.activity;

        new AdDisplay(a);

        this.music = Game.instance.menuMusic;
        
        // The music is optional. f() is called only when e reports it is not playing, so it is
        // skipped while a track is already running.
        if (this.music != null)
        {
        	this.music.a();
        	
        	if (this.music.e.isPlaying() == false)
        		this.music.f();
        }

		Activity callingActivity = this.activity;
		
		// Load Facebook settings
        SharedPreferences p = callingActivity.getSharedPreferences("facebook", 0);

		// A fresh CountdownScene replaces the previous one on every entry.
		Game.instance.countdownScene = new CountdownScene(this.game, this.vbom);

        p = Game.instance.activity.getSharedPreferences("play_games", 0);
        p.edit().putInt("timesPlayedGP", p.getInt("timesPlayedGP", 0) + 1).commit();
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onQuit() 
	{
        // Resources are released first because System.exit(0) ends the process at once.
        game.activity.releaseResources();
		System.exit(0);
	}
}
