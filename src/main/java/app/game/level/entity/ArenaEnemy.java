/*
 * Base for enemies whose box2d body is made by a.b.k.v.a, registered with a contact listener and
 * moved to the entity position divided by 32 on each update until bodyDetached is set. On death
 * the fixtures become sensors and the body turns dynamic, then pending hits go to onHit or the
 * entity is removed.
 */
package app.game.level.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

// Base class for enemies that use box2d

public abstract class ArenaEnemy extends Platform
{
    public ArenaEnemy(float p_x, float p_y, c.a.f.c.j.c_2 p_sprite, c.a.f.e.e p_vbom, int p_imageId, c.a.d.a.a.a_2 p_world, BodyDef.BodyType p_type, FixtureDef p_fixtureDef, c.a.b.c.a_2 p_camera)
    {
        super(p_x, p_y, p_sprite, p_vbom, p_imageId, p_world, p_type, p_fixtureDef, p_camera);
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        
        clearTimers();
        setState(1);
        
        // In box2d, sensor fixtures still report contacts but no longer collide, so the dying body
        // passes through others.
        for(int i = 0; i < body.getFixtureList().size; i++)
        {
            body.getFixtureList().get(i).setSensor(true);
        }
        
        // Keeps the body's x but sets its y to y / 32, e.g. y = 64 gives 2, and resets the angle
        // to 0.
        body.setTransform(body.getPosition().x, y / 32f, 0f);
        body.setType(BodyDef.BodyType.DynamicBody);
        
        if(pendingHits != 0)
        {
            onHit(pendingHits);
        }
        else
        {
            remove();
        }
    }
    
    @Override
    public void startAttack()
    {
        animate(new long[]{120, 120, 120}, null);
        
        addAction(new c.a.c.d.i(new c.a.c.d.r(
                                new c.a.c.d.l(1.8f, y, y + 200f),
                                new c.a.c.d.l(1.8f, y + 200f, y)
                            )
        ));
    }
    
    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef)
    {
        // The size argument is four fifths of half the width, e.g. width 40 gives 16.
        body = a.b.k.v.a(world, x, y, width / 2.0f * 4.0f / 5.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        c.a.d.a.a.b_2 contactListener = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(contactListener);
    }
    
    @Override
    public void update(float dt)
    {
        super.update(dt);
        
        if(!bodyDetached)
        {
            body.setTransform(this.x / 32f, this.y / 32f, 0f);
        }
    }
}
