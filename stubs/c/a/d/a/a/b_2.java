// Stand-in for the engine's PhysicsConnector (obfuscated name kept): puts an entity's centre (and rotation) on its body, 32 pixels a metre.
package c.a.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class b_2 {
    private final c.a.c.b_2 mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition, mUpdateRotation;

    public b_2(c.a.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        mEntity = entity;
        mBody = body;
        mUpdatePosition = updatePosition;
        mUpdateRotation = updateRotation;
    }

    public void onUpdate() {
        if (mUpdatePosition) {
            Vector2 position = mBody.getPosition();
            mEntity.b(position.x * 32, position.y * 32);
        }
        if (mUpdateRotation) ((c.a.c.a_2) mEntity).b(-MathUtils.radDeg * mBody.getAngle());
    }
}
