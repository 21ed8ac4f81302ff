/*
 * Base for enemies that walk left at speed, default 3.5, with a body made from five vertices plus
 * a circle fixture near its foot. The constructor scales, flips and copies speed into moveSpeed;
 * startAttack sets velocity (-speed, 0) and starts a nine-frame animation whose last duration is
 * 0. On death setState(1) runs in both branches before pending hits go to onHit or the entity is
 * removed.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class WalkerEnemy extends Platform
{
    public float speed = 3.5f;
    
    public WalkerEnemy(float p_x, float p_y, c.a.f.c.j.c_2 p_sprite, c.a.f.e.e p_vbom, int p_imageId, c.a.d.a.a.a_2 p_world, BodyDef.BodyType p_type, FixtureDef p_fixtureDef, c.a.b.c.a_2 p_camera)
    {
        super(p_x, p_y, p_sprite, p_vbom, p_imageId, p_world, p_type, p_fixtureDef, p_camera);
        
        setScale(0.85f);
        setFlipped(true);
        
        // Must stay after super(). The initializer of speed runs only after the super constructor
        // returns, so moveSpeed is 3.5 here.
        moveSpeed = speed;
    }

    @Override
    public void onDeath()
    {
        super.onDeath();
        
        if(pendingHits != 0)
        {
            setState(1);
            onHit(pendingHits);
        }
        else
        {
            setState(1);
            remove();
        }
    }
    
    @Override
    public void startAttack()
    {
        body.setLinearVelocity(new Vector2(-speed, 0f));
        animate(new long[]{60, 60, 60, 60, 60, 60, 60, 60, 0}, null);
    }
    
    @Override
    public void createBody(c.a.d.a.a.a_2 world, FixtureDef fixtureDef)
    {
        // Body
        {
            // Half extents are 48% of width and height divided by 32, e.g. width 64 gives hw =
            // 0.96.
            float hw = width * 0.48f / 32f;
            float hh = height * 0.48f / 32f;
            
            // The bottom edge sits 70% of hh below the center and the sides 60% of hw out, while
            // the top point is 60% of hh above; with hh = 0.96 the bottom is at -0.672.
            float by = - hh * 3.5f / 5f;
            float bx = - hw * 3f / 5f;
            
            Vector2[] modelVertices = 
            {
                new Vector2( hw * 3f / 5f, by),                      // bottom right
                new Vector2( hw * 3f / 5f, 0f),                      // mid-right
                new Vector2( 0f, hh * 3f / 5f),                      // top
                new Vector2( bx, 0f),                                // mid-left
                new Vector2( bx, by),                                // bottom left
            };
            
            body = a.b.k.v.a(world, this, modelVertices, BodyDef.BodyType.StaticBody, fixtureDef);
            
            c.a.d.a.a.b_2 contactListener = new c.a.d.a.a.b_2(this, body, true, true);
            world.b.add(contactListener);
        }
        
        // Foot circle
        {
            CircleShape sensorShape = new CircleShape();
            // The circle has radius 0.5 and is centered 0.26 below the origin, so it reaches down
            // to -0.76, below the polygon's bottom of -0.672 when hh = 0.96.
            sensorShape.setRadius(0.5f);
            sensorShape.setPosition(new Vector2(0f, -0.26f));
            
            // The caller's fixtureDef is changed in place, so after this method its shape field
            // refers to the circle and isSensor is false.
            fixtureDef.shape = sensorShape;
            fixtureDef.isSensor = false;
            
            body.createFixture(fixtureDef);
            // Box2d copies the shape into the new fixture, so the shape's native memory can be
            // released right away.
            sensorShape.dispose();
        }
    }
}
