// Stand-in for the engine's FixedStepPhysicsWorld (obfuscated name kept): steps a real Box2D world at a fixed rate and runs its connectors.
package c.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;

public class a_2 implements c.a.b.d.c_2 {
    private static final int MAX_STEPS_PER_UPDATE = 3;
    public final World mWorld;
    public final ArrayList<b_2> b = new ArrayList<>();
    private final float mStepLength;
    private float mAccumulator;

    public a_2(int stepsPerSecond, Vector2 gravity, boolean allowSleep) {
        mWorld = new World(gravity, allowSleep);
        mStepLength = 1f / stepsPerSecond;
    }

    @Override
    public void f(float secondsElapsed) {
        mAccumulator += secondsElapsed;
        for (int steps = 0; mAccumulator >= mStepLength && steps < MAX_STEPS_PER_UPDATE; steps++) {
            // Velocity and position iteration counts are fixed at 8 and 3 here, while the engine's
            // physics world lets callers change them.
            mWorld.step(mStepLength, 8, 3);
            mAccumulator -= mStepLength;
        }
        for (int i = 0; i < b.size(); i++) b.get(i).onUpdate();
    }

    public Body createBody(BodyDef definition) {
        return mWorld.createBody(definition);
    }
}
