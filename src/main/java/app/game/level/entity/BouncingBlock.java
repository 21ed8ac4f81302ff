/*
 * Kickable block whose response to a single unqueued hit depends on f0 and kicked: the first such
 * hit pauses it and schedules a restart four seconds later at its saved speed, a hit while f0
 * equals M() - 1 launches it at direction times Platform.kickSpeed with its own collision mask and
 * category, and a hit on a launched block stops it in place. Queued hits are forwarded to onHit
 * instead. Its body is a five-point static polygon plus a solid circle fixture below the centre.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BouncingBlock extends Platform  {
	public short collisionMask, collisionCategory;
	public float defaultSpeed = -3;
	public float currentSpeed = defaultSpeed;
	
	public BouncingBlock(float pX, float pY, c.a.f.c.j.c_2 pTextureRegion,
			c.a.f.e.e pVertexBufferObjectManager, int pZIndex, c.a.d.a.a.a_2 pBox2DWorld,
			BodyDef.BodyType pType, FixtureDef pFixture,
			short mask, short category, c.a.b.c.a_2 pCamera) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pZIndex, pBox2DWorld, pType, pFixture, pCamera);

		collisionMask = mask;
		collisionCategory = category;
		// moveSpeed starts as the negation of currentSpeed, so 3 for the default -3.
		moveSpeed = -currentSpeed;
		kickable = true;
	}

	@Override
	public void handleHit() {
		super.handleHit();
		if(hits > 1)
			setState(1);

		// Only a single hit with nothing queued drives the pause and kick logic; queued hits fall
		// to the else-if below and go on to onHit.
		if(hits == 1 && pendingHits == 0) {
			if(f0 == M() - 1) {
				if(!kicked) {
					super.release();
					t();
					paused = false;
					body.setActive(true);
					// With direction -1, currentSpeed becomes -kickSpeed, while moveSpeed is
					// -kickSpeed for either direction.
					currentSpeed = direction * Platform.kickSpeed;
					moveSpeed = -Platform.kickSpeed;
					
					body.setLinearVelocity(new Vector2(currentSpeed, 0));
					
					// The first fixture's filter is written to every fixture, so the polygon and
					// the weight circle share the kicked mask and category.
					Filter filter = body.getFixtureList().get(0).getFilterData();
					filter.maskBits = collisionMask;
					filter.categoryBits = collisionCategory;
					
					for(int i  = 0; i < body.getFixtureList().size; i++) {
						body.getFixtureList().get(i).setFilterData(filter);
					}
					
					kicked = true;
				}
				else {
					// Stopping a kicked block: velocity is zeroed while the body is briefly
					// inactive, and kicked is cleared so the next matching hit launches it again;
					// the return skips the else-if.
					currentSpeed = 0;
					moveSpeed = currentSpeed;
					body.setActive(false);
					body.setLinearVelocity(new Vector2(currentSpeed, 0));
					kicked = false;
					
					body.setActive(true);
					return;
				}
			}
			else {
				paused = true;
				// The x velocity is saved in currentSpeed so activate() can restore it later; y is
				// kept so vertical motion continues.
				currentSpeed = body.getLinearVelocity().x;
				body.setLinearVelocity(0, body.getLinearVelocity().y);
				
				h0 = false;
				// Setting f0 to M() - 1 makes the next qualifying hit take the kick branch above.
				f0 = M() - 1;
				
				// starts moving again after four seconds
				a(new c.a.b.d.f.b_2(4.0f, false, new c.a.b.d.f.a_2() {

					@Override
					public void a(c.a.b.d.f.b_2 pTimerHandler) {
						if(!dead) {
							// Guarded by dead so a block destroyed during the four seconds stays
							// stopped; hits is raised before activate() restores currentSpeed.
							hits++;
							activate();
							paused = false;
						}
					}
				}));
				return;
			}
		}
		else if(pendingHits != 0) {
			setState(1);
			onHit(pendingHits);
		}
	}

	@Override
	public void activate() {
		body.setActive(true);
		body.setLinearVelocity(new Vector2(currentSpeed, 0.0f));
		
		long[] pattern = new long[]{200, 200, 200, 200};
		a(pattern, null);
	}
	
	@Override
	public void createBody(c.a.d.a.a.a_2 box2DWorld, FixtureDef fixture) {
		// With u and v_2 of 32, both half sizes are 0.48, giving vertices (0.384, -0.3648),
		// (0.384, 0.1728), (0, 0.288), (-0.432, 0.1728), (-0.432, -0.3648): a peaked outline
		// reaching farther on the negative x side.
		float sideX = u * 0.48f / 32;
		float sideY = v_2 * 0.48f / 32;
		float yPeak = sideY * 3 / 5;
		float yLow = -sideY * 3.8f / 5;
		float xLow = -sideX * 4.5f / 5;
		float xHigh = sideX * 4.0f / 5;
		body = a.b.k.v.a(box2DWorld, this, new Vector2[]{
				new Vector2(xHigh, yLow),
				new Vector2(xHigh, yPeak * 3 / 5),
				new Vector2(0, yPeak),
				new Vector2(xLow, yPeak * 3 / 5),
				new Vector2(xLow, yLow)
		}, BodyDef.BodyType.StaticBody, fixture);
		
		final c.a.d.a.a.b_2 boneSpriteContact = new c.a.d.a.a.b_2(this, body, true, true);
		box2DWorld.b.add(boneSpriteContact);
		
		// The circle goes through the caller's FixtureDef, which is left with this shape and
		// isSensor false; disposing the shape after createFixture is allowed because Box2D copies
		// it into the fixture.
		final CircleShape weight = new CircleShape();
		weight.setRadius(0.5f);
		weight.setPosition(new Vector2(0, -0.34f));
		fixture.shape = weight;
		fixture.isSensor = false;
		body.createFixture(fixture);
		weight.dispose();
	}
}
