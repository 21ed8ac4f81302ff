/*
 * Sets up one boss phase, chosen by owner.boss, each time a(...) is called on this object. Every
 * case writes owner.attackDuration and owner.frameDurations, calls owner.animator.play on them and
 * clears the animation callback. Phases 1 to 5 also set a leftward velocity, and phases 1 to 6
 * point Game.instance.currentSound at that phase's sound. Phases 3 and 4 pair an update callback
 * with a repeating timer that share owner's stopped, attacking, pauseFrames and direction fields
 * to hop toward the player. Phase 6 moves along a nine-point arc and back, and phases 7 and 8 call
 * owner.performAttack from a timer.
 */
package app.game.level.entity;

import com.badlogic.gdx.math.Vector2;
import game.scene.Game;

public class BossScript implements c.a.b.d.f.a_2
{
    /**
     * The boss that every phase reads and writes; all anonymous callbacks and both sweep listeners
     * reach it through this field.
     */
    public final Boss owner;
    
    public BossScript(Boss owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void a(c.a.b.d.f.b_2 timerHandler)
    {
        // Only owner.boss selects the branch; any value other than 1 to 8 goes to default and
        // changes nothing.
        switch(owner.boss)
        {
            case 1:
            {
                // Phase 1 uses five frames of 100 and a velocity of (-9, 0), which also replaces
                // whatever vertical speed the body had.
                owner.attackDuration = 7;
                owner.frameDurations = new long[]{100, 100, 100, 100, 100};
                
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                owner.body.setLinearVelocity(new Vector2(-9f, 0f));
                
                // currentSound is assigned before the null check, so it holds null when roarSound
                // is missing.
                Game.instance.currentSound = Game.instance.roarSound;
                
                if(Game.instance.roarSound != null)
                {
                    Game.instance.roarSound.a(true);
                    Game.instance.roarSound.g();
                }
            }
            break;
            
            case 2:
            {
                // Phase 2 repeats phase 1 with attackDuration 10 and a faster leftward velocity of
                // -13.
                owner.attackDuration = 10;
                owner.frameDurations = new long[]{100, 100, 100, 100, 100};
                
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                owner.body.setLinearVelocity(new Vector2(-13f, 0f));
                Game.instance.currentSound = Game.instance.roarSound;
                
                if(Game.instance.roarSound != null)
                {
                    Game.instance.roarSound.a(true);
                    Game.instance.roarSound.g();
                }
            }
            break;
            
            case 3:
            {
                // Phase 3 uses four frames of 80, a walk of (-8, 0) and the step sound, then sets
                // up the hop cycle below.
                owner.attackDuration = 8;
                owner.frameDurations = new long[]{80, 80, 80, 80};
                
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                owner.body.setLinearVelocity(new Vector2(-8f, 0f));
                Game.instance.currentSound = Game.instance.stepSound;
                
                if(Game.instance.stepSound != null)
                {
                    Game.instance.stepSound.g();
                }
                
                // The update callback sorts the owner by vertical speed. While it is nonzero, a
                // set stopped flag is cleared and pauseFrames reset to 4. While it is exactly 0
                // and the owner is neither stopped nor attacking, the owner is flipped if
                // direction is 1, dash and step sounds fire if the player lives, and animate
                // restarts on frameDurations. Nothing here sets stopped to true, so the grounded
                // branch repeats on each call for as long as those conditions hold.
                owner.addUpdate(new c.a.b.d.c_2() {
                    @Override
                    public void f(float p1)
                    {
                        // An exact float comparison: any vertical speed other than 0, however
                        // small, takes the airborne branch.
                        if(owner.body.getLinearVelocity().y != 0f)
                        {
                            if(owner.stopped)
                            {
                                owner.stopped = false;
                                owner.pauseFrames = 4;
                            }
                        }
                        else
                        {
                            if(!owner.stopped && !owner.attacking)
                            {
                                // Only direction 1 calls setFlipped(true); direction -1 leaves the
                                // current flip unchanged.
                                if(owner.direction == 1)
                                {
                                    owner.setFlipped(true);
                                }
                                
                                // Only the sounds depend on the player being alive; the animation
                                // below restarts either way.
                                if(!owner.player.dead)
                                {
                                    if(Game.instance.dashSound != null)
                                    {
                                        Game.instance.dashSound.g();
                                    }
                                    
                                    if(Game.instance.stepSound != null)
                                    {
                                        Game.instance.stepSound.g();
                                    }
                                }
                                
                                owner.animate(owner.frameDurations, null);
                            }
                        }
                    }
                });
                // Charge cycle. Once the player is dead it does nothing, and timer.b keeps its last
                // value.
                owner.addTimer(new c.a.b.d.f.b_2(1.5f, true, new c.a.b.d.f.a_2() {
                    @Override
                    public void a(c.a.b.d.f.b_2 timer)
                    {
                        // While the player is alive, each firing sets timer.b to 4.5, picks a
                        // side, holds the owner nearly still and adds a 0.5 timer whose callback
                        // does the launch.
                        if(!owner.player.dead)
                        {
                            timer.b = 4.5f;
                            
                            // The side comes from comparing player.o_2 with owner.x: o_2 = 100 and
                            // x = 300 give -1, while o_2 = 300 and x = 300 give 1, as ties go to
                            // 1.
                            if(owner.player.o_2 < owner.x)
                            {
                                owner.direction = -1;
                            }
                            else
                            {
                                owner.direction = 1;
                                owner.setFlipped(true);
                            }
                            
                            owner.stopped = false;
                            // attacking = true keeps the update callback's grounded branch from
                            // running until the inner timer's callback sets it back to false.
                            owner.attacking = true;
                            owner.pauseFrames = 4;
                            
                            if(Game.instance.stepSound != null)
                            {
                                Game.instance.stepSound.stop();
                            }
                            if(Game.instance.chargeSound != null)
                            {
                                Game.instance.chargeSound.g();
                            }
                            
                            // Velocity 0.001 * direction, such as -0.001 for direction -1, almost
                            // stops the body while keeping direction's sign; the zero vertical
                            // speed sends the update callback to its grounded branch, which
                            // attacking blocks for now.
                            owner.body.setLinearVelocity(0.001f * owner.direction, 0f);
                            
                            owner.addTimer(new c.a.b.d.f.b_2(0.5f, false, new c.a.b.d.f.a_2() {
                                @Override
                                public void a(c.a.b.d.f.b_2 timer)
                                {
                                    if(Game.instance.landSound != null)
                                    {
                                        Game.instance.landSound.g();
                                    }
                                    
                                    // The launch is 8 toward the chosen side and 20 upward, e.g.
                                    // (-8, 20) for direction -1; the nonzero vertical speed makes
                                    // the update callback treat the owner as airborne until it
                                    // reads exactly 0 again.
                                    owner.body.setLinearVelocity(8f * owner.direction, 20f);
                                    // Clearing attacking lets the grounded branch of the update
                                    // callback run again once vertical speed reads exactly 0.
                                    owner.attacking = false;
                                }
                                
                            }));
                        }
                    }
                }));
            }
            break;
            
            case 4:
            {
                // Same charge cycle as phase 3, but with attackDuration 12, timer.b 3.5 and a
                // vertical jump of 26.
                owner.attackDuration = 12;
                owner.frameDurations = new long[]{80, 80, 80, 80};
                
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                Game.instance.currentSound = Game.instance.stepSound;
                if(Game.instance.stepSound != null)
                {
                    Game.instance.stepSound.g();
                }
                
                owner.body.setLinearVelocity(new Vector2(-8f, 0f));
                
                owner.addUpdate(new c.a.b.d.c_2() {
                    @Override
                    public void f(float p1)
                    {
                        if(owner.body.getLinearVelocity().y != 0f)
                        {
                            if(owner.stopped)
                            {
                                owner.stopped = false;
                                owner.pauseFrames = 4;
                            }
                        }
                        else
                        {
                            if(!owner.stopped && !owner.attacking)
                            {
                                if(owner.direction == 1)
                                {
                                    owner.setFlipped(true);
                                }
                                
                                if(!owner.player.dead)
                                {
                                    if(Game.instance.dashSound != null)
                                    {
                                        Game.instance.dashSound.g();
                                    }
                                    
                                    if(Game.instance.stepSound != null)
                                    {
                                        Game.instance.stepSound.g();
                                    }
                                }
                                
                                owner.animate(owner.frameDurations, null);
                            }
                        }
                    }
                });
                
                owner.addTimer(new c.a.b.d.f.b_2(1.5f, true, new c.a.b.d.f.a_2() {
                    
                    @Override
                    public void a(c.a.b.d.f.b_2 timer)
                    {
                        if(!owner.player.dead)
                        {
                            timer.b = 3.5f;
                            
                            if(owner.player.o_2 < owner.x)
                            {
                                owner.direction = -1;
                            }
                            else
                            {
                                owner.direction = 1;
                                owner.setFlipped(true);
                            }
                            
                            owner.stopped = false;
                            owner.attacking = true;
                            owner.pauseFrames = 4;
                            
                            if(Game.instance.stepSound != null)
                            {
                                Game.instance.stepSound.stop();
                            }
                            if(Game.instance.chargeSound != null)
                            {
                                Game.instance.chargeSound.g();
                            }
                            
                            owner.body.setLinearVelocity(0.001f * owner.direction, 0f);
                            
                            owner.addTimer(new c.a.b.d.f.b_2(0.5f, false, new c.a.b.d.f.a_2() {
                                @Override
                                public void a(c.a.b.d.f.b_2 p1)
                                {
                                    if(Game.instance.landSound != null)
                                    {
                                        Game.instance.landSound.g();
                                    }
                                    
                                    // For example, direction 1 gives (8, 26).
                                    owner.body.setLinearVelocity(8f * owner.direction, 26f);
                                    owner.attacking = false;
                                }
                                
                            }));
                        }
                    }
                }));
            }
            break;
            
            case 5:
            {
                // Phase 5 uses attackDuration 8, five frames of 60 and laserSound as the current
                // sound.
                owner.attackDuration = 8;
                Game.instance.currentSound = Game.instance.laserSound;
                
                if(Game.instance.laserSound != null)
                {
                    Game.instance.laserSound.a(true);
                    Game.instance.laserSound.g();
                }
                
                owner.frameDurations = new long[]{60, 60, 60, 60, 60};
                // Unlike phases 1 to 4, the body's current vertical velocity is kept and only the
                // horizontal part becomes -8.
                owner.body.setLinearVelocity(new Vector2(-8f, owner.body.getLinearVelocity().y));
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
            }
            break;
            
            case 6:
            {
                // Phase 6 sets no velocity; the owner is moved by actions and the body follows
                // through the update added below.
                owner.attackDuration = 8;
                owner.frameDurations = new long[]{80, 80, 80, 80};
                Game.instance.currentSound = Game.instance.spikeSound;
                
                // The arc is built once from owner.x and owner.y as they are when this phase
                // starts, so it does not shift with later movement.
                float x = owner.x;
                float y = owner.y;
                
                // The 9 equals the number of points added below. With x = 1000 and y = 500 the
                // points run from (1000, 500) through the smallest y, (650, 150), at the fifth
                // point, to (300, 500), 700 left of the start.
                c.a.c.d.o.b_2 path = new c.a.c.d.o.b_2(9);
                
                path.a(x, y);
                path.a(x - 50, y - 100);
                path.a(x - 100, y - 200);
                path.a(x - 200, y - 300);
                path.a(x - 350, y - 350);
                path.a(x - 500, y - 300);
                path.a(x - 600, y - 200);
                path.a(x - 650, y - 100);
                path.a(x - 700, y);
                
                // Same points walked back to the start
                c.a.c.d.o.b_2 reversed = new c.a.c.d.o.b_2(path.a.length);
                // Copies entries from index path.a.length - 1 down to 0, so with nine entries
                // indices 8 through 0 are passed in that order; reversed is sized from
                // path.a.length rather than a fixed 9.
                for(int i = path.a.length - 1; i >= 0; i--)
                {
                    reversed.a(path.a[i], path.b[i]);
                }
                
                // The outer action holds two entries built with 4f; the first listener's a(...)
                // adds a 2f action over path and the second's adds one over reversed, each only
                // while the player lives, and both b(...) methods do nothing.
                owner.addAction(new c.a.c.d.i(new c.a.c.d.r(
                    new c.a.c.d.c_2(4f, new c.a.c.d.h.a_2() {
                            @Override
                            public void a(c.a.h.i.g modifier, Object item)
                            {
                                if(!owner.player.dead)
                                {
                                    // The sweep listeners take this BossScript, not the owner, and
                                    // reach the boss through their parent field.
                                    owner.addAction(new c.a.c.d.o(2f, path, new LeftSweepListener(BossScript.this)));
                                }
                            }
                            
                            @Override
                            public void b(c.a.h.i.g modifier, Object item)
                            {
                            }
                        }
                    ),
                    new c.a.c.d.c_2(4f, new c.a.c.d.h.a_2() {
                            @Override
                            public void a(c.a.h.i.g modifier, Object item)
                            {
                                if(!owner.player.dead)
                                {
                                    owner.addAction(new c.a.c.d.o(2f, reversed, new RightSweepListener(BossScript.this)));
                                }
                            }
                            
                            @Override
                            public void b(c.a.h.i.g modifier, Object item)
                            {
                            }
                            
                        }
                    )
                )));
                
                // Keeps the body at the entity position divided by 32 while bodyDetached is false,
                // e.g. x = 640 puts the body at 20; ArenaEnemy.update does the same for its own
                // body.
                owner.addUpdate(new c.a.b.d.c_2()
                    {
                        @Override public void f(float dt)
                        {
                            if(!owner.bodyDetached)
                            {
                                owner.body.setTransform(owner.x / 32f, owner.y / 32f, 0f);
                            }
                        }
                    });
                
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
            }
            break;
            
            case 7:
            {
                // Phase 7 uses two frames of 160 and changes neither velocity nor sound.
                owner.frameDurations = new long[]{160, 160};
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                owner.attackDuration = 8;
                // Built with 1.5 and true; each firing while the player lives sets timer.b to 4.0
                // and calls performAttack once, and after the player dies firings do nothing.
                owner.addTimer(new c.a.b.d.f.b_2(1.5f, true, new c.a.b.d.f.a_2() {
                    @Override
                    public void a(c.a.b.d.f.b_2 timer)
                    {
                        if(!owner.player.dead)
                        {
                            timer.b = 4.0f;
                            owner.performAttack();
                        }
                    }
                }));
            }
            break;
            
            case 8:
            {
                owner.frameDurations = new long[]{160, 160};
                owner.animator.play(owner.frameDurations, true);
                owner.setAnimationCallback(null);
                
                // Phase 8 uses attackDuration 10 and the same two-frame animation as phase 7.
                owner.attackDuration = 10;
                owner.addTimer(new c.a.b.d.f.b_2(1.5f, true, new c.a.b.d.f.a_2() {
                    @Override
                    public void a(c.a.b.d.f.b_2 timer)
                    {
                        if(!owner.player.dead)
                        {
                            // Each firing while the player lives sets timer.b to 4.8 and adds an
                            // action whose inner entry gets 0.8f and whose wrapper gets 3.
                            timer.b = 4.8f;
                            
                            owner.addAction(new c.a.c.d.i(new c.a.c.d.c_2(0.8f, new c.a.c.d.h.a_2() {
                                @Override
                                public void a(c.a.h.i.g modifier, Object item)
                                {
                                }
                                
                                @Override
                                public void b(c.a.h.i.g modifier, Object item)
                                {
                                    // performAttack runs from b(...), while a(...) is empty, so
                                    // the attack follows the listener's b callback.
                                    owner.performAttack();
                                }
                            }), 3));
                        }
                    }
                }));
            }
            break;
            
            // Covers owner.boss values outside 1 to 8, including 0.
            default:
                break;
        }
    }
}
