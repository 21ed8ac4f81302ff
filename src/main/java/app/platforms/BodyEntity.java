package app.platforms;

import com.badlogic.gdx.physics.box2d.Body;

/**
	Entity that is backed by a Box2D body.
*/
public class BodyEntity extends c.a.c.h.a_2{
	public BodyEntity(float tx, float ty, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) { super(tx, ty, region, vbom); }
	/**
	 * The constructor does not set these, so they stay 0 and null until assigned.
	 */
	public int tileX, tileY;
	public Body body;
}
