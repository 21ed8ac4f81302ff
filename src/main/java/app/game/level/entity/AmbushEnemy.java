/*
 * Sprite that stays idle until o_2 minus camera.v() drops below 704, then fires a one-time launch;
 * on every frame, triggered or not, the subclass's updateSprite refreshes it.
 */
package app.game.level.entity;

import java.util.Random;

public abstract class AmbushEnemy extends c.a.c.h.d_2 {

	public boolean triggered = false;
	public c.a.b.c.a_2 camera;
	public boolean randomized;

	public AmbushEnemy(float pX, float pY, c.a.f.c.j.b_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, c.a.b.c.a_2 pCamera, boolean canBeFast) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

		d_4 = true;
		randomized = canBeFast;
		camera = pCamera;
		d(pY - v_2/2f);
	}
	
	public abstract void updateSprite();
	
	@Override
	public void g(float pDeltaTime) {
		super.g(pDeltaTime);
		
		// triggered is set first, so this block runs at most once; with randomized, the offset
		// from w is 12 to 19, negated half the time (nextInt 3 with sign -1 gives w - 15),
		// otherwise it is always w + 11.
		if(!triggered && o_2 - camera.v() < 704) {
			int sign = 1;
			triggered = true;
			y = 1;
			D();
			N = true;
			O = true;
			Random r = new Random();
			String direction = "";
			direction += r.nextInt(2);
			
			if(randomized && r.nextInt(2) == 1)
				sign = -1;
            if(randomized)
                a(new c.a.c.d.i(new c.a.c.d.p(0.2f, w + (r.nextInt(8) + 12) * sign)));
            else
                a(new c.a.c.d.i(new c.a.c.d.p(0.2f, w + sign * 11)));
		}

		updateSprite();
	}
}
