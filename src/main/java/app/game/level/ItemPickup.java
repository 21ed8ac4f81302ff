package app.game.level;

import app.game.objects.items.Pickup;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * One-time pickup worth 250 points and 50 energy.
 */
public class ItemPickup extends Pickup {
    public final LevelQuestionContact owner;
    public boolean done = false;

    public ItemPickup(LevelQuestionContact owner, final float pX, final float pY, c.a.f.c.j.c_2 pTextureRegion, c.a.f.e.e pVertexBufferObjectManager, c.a.d.a.a.a_2 collideCategory, FixtureDef difficulty) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.owner = owner;
    }

    @Override
    public void onCollision() {
        // done blocks repeat collection, and a dead player cannot collect.
        if(!done && owner.scene.player.d(this) && !owner.scene.player.dead) {
            collect();

            done = true;
            owner.scene.addScore(250);

            owner.scene.player.addEnergy(50);
        }
    }
}
