// Stand-in for the engine's PhysicsFactory (obfuscated name kept): makes Box2D bodies and fixture definitions from pixel sizes (an entity's scaled size), 32 pixels a metre, body centre = entity centre.
package a.b.k;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class v {
    private static final float PIXELS_PER_METRE = 32;

    /**
     * This stub places the body at the entity's o_2 and p with no angle, while AndEngine's
     * PhysicsFactory also passes the shape's rotation to the box body.
     */
    public static Body a(c.a.d.a.a.a_2 world, c.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        return a(world, entity.o_2, entity.p, entity.u * entity.mScale, entity.v_2 * entity.mScale, type, fixtureDef);
    }

    public static Body b(c.a.d.a.a.a_2 world, c.a.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixtureDef) {
        return a(world, entity.o_2, entity.p, entity.u * entity.mScale / 2, type, fixtureDef);
    }

    public static Body a(c.a.d.a.a.a_2 world, float centreX, float centreY, float width, float height, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width / 2 / PIXELS_PER_METRE, height / 2 / PIXELS_PER_METRE);
        return body(world, centreX, centreY, shape, type, fixtureDef);
    }

    public static Body a(c.a.d.a.a.a_2 world, float centreX, float centreY, float radius, BodyDef.BodyType type, FixtureDef fixtureDef) {
        CircleShape shape = new CircleShape();
        shape.setRadius(radius / PIXELS_PER_METRE);
        return body(world, centreX, centreY, shape, type, fixtureDef);
    }

    public static Body a(c.a.d.a.a.a_2 world, c.a.c.a_2 entity, Vector2[] verticesInMetres, BodyDef.BodyType type, FixtureDef fixtureDef) {
        PolygonShape shape = new PolygonShape();
        shape.set(verticesInMetres);
        return body(world, entity.o_2, entity.p, shape, type, fixtureDef);
    }

    private static Body body(c.a.d.a.a.a_2 world, float centreX, float centreY, Shape shape, BodyDef.BodyType type, FixtureDef fixtureDef) {
        BodyDef definition = new BodyDef();
        definition.type = type;
        definition.position.set(centreX / PIXELS_PER_METRE, centreY / PIXELS_PER_METRE);
        Body body = world.createBody(definition);
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }

    public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short categoryBits, short maskBits, short groupIndex) {
        FixtureDef definition = new FixtureDef();
        definition.density = density;
        definition.restitution = elasticity;
        definition.friction = friction;
        definition.isSensor = sensor;
        definition.filter.categoryBits = categoryBits;
        definition.filter.maskBits = maskBits;
        definition.filter.groupIndex = groupIndex;
        return definition;
    }
}
