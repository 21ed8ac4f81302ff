/*
 * A 1200 x 704 entity whose child is a 1000 x 600 sprite at (600, 352), set up with the same two
 * calls as the result screen's shade. apiClient and context are taken from Game.instance at
 * construction; centerX, 600, is half the width.
 */
package app.game.hud;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import game.scene.Game;

/**
 * Final panel after the last boss: a 1200 x 704 entity placed at the camera centre; its children are laid out
 * around centerX.
 */
public class MastermindHUD extends c.a.c.a_2 {
    public final c.a.c.a_2 root;
    public boolean finished;
    public String bestScore;
    public final GoogleApiClient apiClient = Game.instance.apiClient;
    public final Context context = Game.instance.activity;
    public final float centerX = 600f;
    public final c.a.c.e.b_2 buttonSprite;

    public MastermindHUD(c.a.c.a_2 root) {
        super(0f, 0f, 1200f, 704f);
        this.root = root;
        buttonSprite = new c.a.c.e.b_2(600f, 352f, 1000f, 600f, Game.instance.view);
        buttonSprite.a(c.a.h.c.b.a_2.h);
        buttonSprite.a(0.6f);
        c(buttonSprite);
    }
}
