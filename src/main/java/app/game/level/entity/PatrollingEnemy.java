/*
 * Base for enemies that pace between their spawn x and 600 units to its left. startAttack draws a
 * random leftward speed, starts a four-frame animation and adds an update that turns the body
 * around at either bound, with originX from the constructor as the anchor. On death the body is
 * handled as in ArenaEnemy, without clearing timers first.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class PatrollingEnemy extends Platform
{
    public boolean turning = false;
    public float originX;
    
    public PatrollingEnemy(float p_x, float p_y, c.a.f.c.j.c_2 p_sprite, c.a.f.e.e p_vbom, int p_imageId, c.a.d.a.a.a_2 p_world, BodyDef.BodyType p_type, FixtureDef p_fixtureDef, c.a.b.c.a_2 p_camera)
    {
        super(p_x, p_y, p_sprite, p_vbom, p_imageId, p_world, p_type, p_fixtureDef, p_camera);
        
        // Taken from p_x at construction, so the patrol range stays fixed however x later changes.
        originX = p_x;
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        
        setState(1);
        
        for(int i = 0; i < body.getFixtureList().size; i++)
        {
            body.getFixtureList().get(i).setSensor(true);
        }
        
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
        turning = true;
            
        // The speed lies between -6 and -4, e.g. nextFloat 0.5 gives -5; it is drawn once per call
        // and captured by the update, and each call adds a further update.
        final float speed = -(4f + new Random().nextFloat() * 2f);
        body.setLinearVelocity(new Vector2(speed, 0f));
        animate(new long[]{100, 100, 100, 100}, null);
        
        // Walk back and forth between the start point and 600 units to its left
        addUpdate(new c.a.b.d.c_2()
            {
                @Override public void f(float dt)
                {
                    // Only the velocity changes at a bound, so x can run a little past it before
                    // turning back; between the bounds the velocity is left alone.
                    if(x <= originX - 600)
                    {
                        body.setLinearVelocity(new Vector2(-speed, 0f));
                    }
                    else if(x >= originX)
                    {
                        body.setLinearVelocity(new Vector2(speed, 0f));
                    }
                }
            }
        );
    }
    
    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef)
    {
        // Three fifths of half the width, smaller than ArenaEnemy's four fifths; width 40 gives
        // 12.
        body = a.b.k.v.a(world, x, y, width / 2.0f * 3.0f / 5.0f, BodyDef.BodyType.StaticBody, fixtureDef);
        c.a.d.a.a.b_2 contactListener = new c.a.d.a.a.b_2(this, body, true, true);
        world.b.add(contactListener);
    }
}
