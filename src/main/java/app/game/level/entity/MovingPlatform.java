package app.game.level.entity;

import game.scene.Game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Base for platforms that move; the body is created static and the platform removes itself once
 * the check in update passes.
 */
public abstract class MovingPlatform extends Platform{
	
	public float speed = 3.5f;

	public MovingPlatform(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBuffer,
			int pTriggerId, c.a.d.a.a.a_2 world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, c.a.b.c.a_2 camera) {
		super(pX, pY, pTextureRegion, pVertexBuffer, pTriggerId, world, bodyType, fixtureDef, camera);
		c(true);
		// Field initializers run after the super constructor returns, so speed is already 3.5 here
		// and moveSpeed starts at 3.5.
		this.moveSpeed = speed;
	}
	
	@Override
	public void activate() {
		super.activate();
		// Both branches call setState(1) first; zero pendingHits destroys the platform instead of
		// passing the damage on.
		if(this.pendingHits != 0) {
			this.setState(1);
			this.onHit(this.pendingHits);
		} else {
			this.setState(1);
			this.remove();
		}
	}
	
	@Override
	public void startPatrol() {
		// Moves left only, at speed units per second, with no vertical component.
		this.body.setLinearVelocity(new Vector2(-speed, 0));
		final long[] animationLength = new long[]{100L, 100L, 100L, 100L, 0L};
		this.a(animationLength, null);
	}

	
	@Override
	public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef) {
		// Always a static body, whatever body type the constructor received.
		this.body = a.b.k.v.b(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
        final c.a.d.a.a.b_2 connector = new c.a.d.a.a.b_2(this, this.body, true, true);
        world.b.add(connector);
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		if(o_2 < Game.instance.width) {
			this.active = false;
			remove();
		}
	}

}
