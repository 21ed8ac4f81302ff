/*
 * Listener for phase 6's return sweep over the reversed path: a(...) sets the boss body's velocity
 * to (-0.001, 0), and b(...) calls g() on spikeSound when it exists.
 */
package app.game.level.entity;

import game.scene.Game;

public class RightSweepListener implements c.a.c.d.h.a_2
{
    public final BossScript parent;
    
    public RightSweepListener(BossScript owner)
    {
        parent = owner;
    }
    
    @Override
    public void a(c.a.h.i.g modifier, Object item)
    {
        parent.owner.body.setLinearVelocity(-0.001f, 0f);
    }
    
    @Override
    public void b(c.a.h.i.g modifier, Object item)
    {
        if(Game.instance.spikeSound != null)
        {
            Game.instance.spikeSound.g();
        }
    }
}
