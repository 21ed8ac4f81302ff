/*
 * Enemy that, once activated, waits a random delay under half a second and then polls every 1.5
 * seconds, starting a c.a.c.d.r sequence between startY and startY + 105 and back whenever the
 * player's o_2 is more than 86 from its own. Each frame it pins its static Box2D body to its own
 * p, and a hit takes the body out of the simulation before the closing effects run.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import app.game.level.LevelScene;

import game.scene.Game;

public abstract class ApproachingEnemy extends Platform {

	public LevelScene world;
	public float startY;
	public c.a.c.d.r movePath = null;
	
	public ApproachingEnemy(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion,
			c.a.f.e.e pVertexBufferObjectManager, int pZIndex, c.a.d.a.a.a_2 pBox2DWorld, BodyDef.BodyType pType,
			FixtureDef pFixture, c.a.b.c.a_2 pCamera, LevelScene mWorld) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pZIndex, pBox2DWorld, pType, pFixture, pCamera);
		c(0.9f);
		startY = pY;
		world = mWorld;
	}

	@Override
	public void handleHit() {
		super.handleHit();
		setState(1);
		stopAnimation(0);
		// An inactive body no longer takes part in Box2D collisions, so the hit enemy cannot be
		// touched again while its closing effect runs.
		body.setActive(false);
		s();
		t();
		a(new c.a.c.d.a_2(0.2f, 1f, 0.0f));
	}
	
	@Override
	public void activate() {
		a(150L);
		
		// Two-stage scheduling: the one-shot outer handler only registers the repeating inner one,
		// so the first poll lands 1.5 s after the random delay.
		a(new c.a.b.d.f.b_2(Game.instance.random.nextFloat()/2, false, new c.a.b.d.f.a_2() {

			@Override
			public void a(c.a.b.d.f.b_2 pTimerHandler) {
				ApproachingEnemy.this.a(new c.a.b.d.f.b_2(1.5f, true, new c.a.b.d.f.a_2() {

					@Override
					public void a(c.a.b.d.f.b_2 pTimerHandler) {
						// only moves while the player is not right next to it
						if(Math.abs(world.player.o_2 - o_2) > 86) {
							s();
							movePath = new c.a.c.d.r(new c.a.c.d.l(1.0f, startY, startY + 105.0f), new c.a.c.d.c_2(2.0f), new c.a.c.d.l(1.0f, startY + 105.0f, startY));
							ApproachingEnemy.this.a(movePath);
							
							// b is set to 6f on this same repeating handler once a sequence
							// starts; polls skipped because the player is within 86 leave it as it
							// was.
							pTimerHandler.b = 6f;
						}
					}
				}));
			}
		}));
	}
	
	@Override
	public void createBody(c.a.d.a.a.a_2 box2DWorld, FixtureDef fixture) {
		float side = u * 3.0f / 10;
		// side is 3/10 of u (19.2 for u = 64); the body is static, so only the per-frame
		// setTransform in g moves it.
		body = a.b.k.v.a(box2DWorld, o_2, p, side, BodyDef.BodyType.StaticBody, fixture);
		
		// BouncingBlock registers the same kind of c.a.d.a.a.b_2 but with true, true where this
		// passes false, false.
		final c.a.d.a.a.b_2 boneSpriteContact = new c.a.d.a.a.b_2(this, body, false, false);
		box2DWorld.b.add(boneSpriteContact);
	}

	@Override
	public void onHit(int points) {
		super.onHit(points);
		handleHit();
	}
	
	@Override
	public void g(float pDeltaTime) {
		super.g(pDeltaTime);

		if(!dead) {
			// The body keeps its own x and takes p / 32 as y, the same scale used by the other
			// bodies here; skipped once dead so the deactivated body stays put.
			body.setTransform(new Vector2(body.getPosition().x, p/32.0f), 0);
		}
	}

}
