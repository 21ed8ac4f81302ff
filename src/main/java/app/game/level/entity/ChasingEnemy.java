/*
 * Non-respawning enemy that, once activated, calls e(o_2 - 10.0f) every 0.03 seconds and each
 * frame copies its position into a static Box2D body before checking collisions. handleHit and
 * onHit end the same way: s(), t(), setState(1), a sequence from p to p - 800 over 1.5 s, then
 * die().
 */
package app.game.level.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import game.scene.Game;

/// Spinning enemy that keeps moving to the left.
public abstract class ChasingEnemy extends Platform {
	public ChasingEnemy(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager,
			int pZIndex, c.a.d.a.a.a_2 pBox2DWorld, BodyDef.BodyType pType,
			FixtureDef pFixture, c.a.b.c.a_2 pCamera) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pZIndex, pBox2DWorld, pType, pFixture, pCamera);
		
		activationDistance = 1200.0f;
		respawnable = false;
	}
	
	@Override
	public void handleHit() {
		super.handleHit();
		// pendingHits picks the sound: hitSound while hits are still queued, killSound otherwise,
		// each skipped when null.
		if(pendingHits != 0) {
			if(Game.instance.hitSound != null)
				Game.instance.hitSound.g();
		}
		else {
			if(Game.instance.killSound != null)
				Game.instance.killSound.g();
		}
		s();
		t();
		setState(1);
		// onHit repeats this same teardown without calling handleHit, so neither path depends on
		// the other.
		a(new c.a.c.d.l(1.5f, p, p - 800.0f));
		die();
	}

	@Override
	public void activate() {
		a(new c.a.c.d.i(new c.a.c.d.p(0.1f, -30.0f)));
		a(new c.a.b.d.f.b_2(0.03f, true, new c.a.b.d.f.a_2() {
			@Override
			public void a(c.a.b.d.f.b_2 pTimerHandler) {
				e(o_2 - 10.0f);
			}
		}));
	}

	@Override
	public void createBody(c.a.d.a.a.a_2 box2DWorld, FixtureDef fixture) {
		body = a.b.k.v.a(box2DWorld, o_2, p, u / 2.0f * 4.5f / 5.0f, BodyDef.BodyType.StaticBody, fixture);
	}

	@Override
	public void onHit(int points) {
		super.onHit(points);
		s();
		t();
		setState(1);
		a(new c.a.c.d.l(1.5f, p, p - 800.0f));
		die();
	}
	
	@Override
	public void g(float pDeltaTime) {
		super.g(pDeltaTime);
		
		// Body x is o_2 minus half of u, divided by 32 like y, and the rotation is reset to 0
		// every frame.
		body.setTransform((o_2 - u / 2.0f) / 32.0f, p / 32.0f, 0.0f);
		
		checkCollisions();
		
		// Cleanup needs both o_2 below camera.v() and a(camera) returning true; only then is e_2
		// set.
		if(o_2 < camera.v()) {
			if(a(camera)) {
				s();
				t();
				e_2 = true;
			}
		}
	}

}
