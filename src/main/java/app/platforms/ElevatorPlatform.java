/*
 * A platform with two static bodies built from the same fixture: groundBody stays active, while
 * liftBody is switched on only by launchLift. Each frame g runs the subclass's updateState after
 * the base update.
 */
package app.platforms;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ElevatorPlatform extends BodyEntity{
	public Body groundBody;
	public Body liftBody;
	public float restHeight;
	
	public ElevatorPlatform(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 box2DWorld, FixtureDef bodyFixture){
		super(x, y, region, vbom);
		long[] animationFrames = new long[] {110, 110, 110, 110, 1000, 0};
		d_4 = true;
		a(animationFrames, null);
		
		groundBody = a.b.k.v.a(box2DWorld, this, BodyDef.BodyType.StaticBody, bodyFixture);
		groundBody.setUserData("ground");
		
		liftBody = a.b.k.v.a(box2DWorld, this, BodyDef.BodyType.StaticBody, bodyFixture);
		liftBody.setUserData("ground");
		liftBody.setActive(false);
		
		// restHeight is groundBody's starting y; launchLift's end callback puts liftBody back
		// there.
		restHeight = groundBody.getPosition().y;
	}
	
	public abstract void updateState();
	
	/**
	 * Raises liftBody by 0.46875 and runs two 0.1-second c.a.c.d.l steps from p to p + 20 and
	 * back, for example 100 to 120 to 100; the callback's b reactivates groundBody and sets f0 to
	 * 5, and its a returns liftBody to restHeight and deactivates it.
	 */
	public void launchLift(){
		float gy = p;		
		liftBody.setActive(true);
		float duration = 0.1f;
		
		c.a.c.d.h.a_2 moveComplete = new c.a.c.d.h.a_2(){
			@Override
			public void b(c.a.h.i.g a, Object b) {
				h0 = false;
				groundBody.setActive(true);
				c_4 = true;
				f0 = 5;
			}
			
			@Override
			public void a(c.a.h.i.g a, Object b) {
				c.a.c.b_2 actor = (c.a.c.b_2) b;
				actor.a(true);
				liftBody.setTransform(liftBody.getPosition().x, restHeight, 0);
				
				liftBody.setActive(false);
			}
		};
		
		liftBody.setTransform(liftBody.getPosition().x, liftBody.getPosition().y + 0.46875f, 0);
		
		c.a.c.d.l moveUp = new c.a.c.d.l(duration, gy, gy + 20f);
		c.a.c.d.l moveDown = new c.a.c.d.l(duration, gy + 20f, gy, moveComplete);
		
		a(new c.a.c.d.r(moveUp, moveDown));		
	}
	
	@Override
	public void g(float delta) {
		super.g(delta);
		updateState();			
	}
}
