/*
 * A block with a static groundBody and a second static liftBody that stays off until a hit; both
 * are built from the same fixture. Each frame g accepts a hit when the player is below the resting
 * block, moving up or standing still, and near its centre. It then reads the type name in property
 * 1 of the map object and gives a coin, star, diamond, vine, mushroom or balloon. A block with no
 * contents breaks for a powered player and is only bumped otherwise. level.canHitBlock is cleared
 * on every accepted hit, and no block reacts while it stays false.
 */
package app.platforms;

import app.game.level.BalloonRiseListener;
import app.game.level.CoinResetCallback;
import app.game.level.DiamondItem;
import app.game.level.LevelScene;
import app.game.level.LevelScene.LevelQuestionContact;
import app.game.level.MultiCoinCallback;
import app.game.level.MushroomItem;
import app.game.level.SingleCoinCallback;
import app.game.level.StarItem;
import app.game.level.VineItem;
import app.game.platforms.effects.CoinPopup;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

/**
	Represents a block the player can bump from below.
	
	Depending on the properties of its map object it
	releases coins, an item or a balloon. A block without
	contents breaks apart when a powered-up player hits it.
*/
public abstract class QuestionBlock extends BodyEntity{
	public Body liftBody;
	public Body groundBody;	
	public float restHeight;
	
	public int hitCount;
	/**
	 * -999 means unset; the first hit stores p here, and every later hit builds its moves from
	 * that value rather than the current p.
	 */
	public float savedY = -999;
	public QuestionBlock(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom, c.a.d.a.a.a_2 box2DWorld, FixtureDef bodyFixture){
		super(x, y, region, vbom);
		
		d_4 = true;
		
		groundBody = a.b.k.v.a(box2DWorld, this, BodyDef.BodyType.StaticBody, bodyFixture);
		groundBody.setUserData("ground");

		liftBody = a.b.k.v.a(box2DWorld, this, BodyDef.BodyType.StaticBody, bodyFixture);
		liftBody.setUserData("ground");
		liftBody.setActive(false);

		restHeight = groundBody.getPosition().y;		
	}
	
	/**
	 * With doReset false the block is bumped and can be hit again; with true it begins breaking,
	 * sets c_4 false and raises liftBody by 0.46875 instead of 0.3125.
	 */
	public void hit(boolean doReset){
		if (savedY == -999)
			savedY = p;

		if (doReset == false){
			//Bump the block up and back down
			liftBody.setActive(true);
			liftBody.setTransform(liftBody.getPosition().x, liftBody.getPosition().y + 0.3125f, 0F);
			
			float duration = 0.1f;
			// Both moves take 0.1 seconds between savedY and 20 above it, so a savedY of 100 goes
			// 100, 120, 100.
			c.a.c.d.l moveUp = new c.a.c.d.l(duration, savedY, savedY + 20);
			c.a.c.d.l moveDown = new c.a.c.d.l(duration, savedY + 20, savedY, new c.a.c.d.h.a_2() {
				
				@Override
				public void b(c.a.h.i.g a, Object b) {
				
				}
				
				@Override
				public void a(c.a.h.i.g a, Object b) {
					// When the down move's a runs, liftBody goes back to restHeight and is
					// switched off, so it is active only while the bump runs.
					liftBody.setTransform(liftBody.getPosition().x, restHeight, 0F);
					liftBody.setActive(false);					
				}
			});
			
			a(new c.a.c.d.r(moveUp,moveDown));
		} else {
			
			c_4 = false;
			liftBody.setActive(true);
			liftBody.setTransform(liftBody.getPosition().x, liftBody.getPosition().y + 0.46875f, 0F);
			
			BreakListener callback = new BreakListener();
			
			c.a.c.d.c_2 delay = new c.a.c.d.c_2(0.1f,callback);										
			a(delay);
		}
	}
	
	/**
		Puts the lift back once the block breaks
		and removes the ground body shortly after.
	*/
	public class BreakListener implements c.a.c.d.h.a_2{
		public final QuestionBlock platform = QuestionBlock.this;
		
		@Override
		public void b(c.a.h.i.g a, Object b) {
			
		}
		
		@Override
		public void a(c.a.h.i.g a, Object b) {
			liftBody.setTransform(liftBody.getPosition().x, restHeight, 0F);
			
			//Delay the removal of the ground body by 0.2 seconds
			QuestionBlock.this.a(new c.a.b.d.f.b_2(0.2f, false, new DeactivateListener(this)));
			
			// liftBody goes off at once, while groundBody stays active until the
			// DeactivateListener fires.
			liftBody.setActive(false);					
		}
	}

	@Override
	public void g(float delta) {
		super.g(delta);
		
		// The concrete subclass must be LevelQuestionContact, or this cast throws
		// ClassCastException.
		LevelQuestionContact contact = (LevelQuestionContact) this;
		
		if (!contact.a(contact.level.camera)) {
			LevelScene level = contact.level;
			// The two halves differ only in powerLevel being above zero or equal to it, so
			// together they need canHitBlock, an unspent block and p exactly equal to restY.
			if ((level.canHitBlock) &&
				(((level.player.powerLevel > 0 && !contact.spent) && contact.p == contact.restY)
					|| 
					((level.player.powerLevel == 0 && !contact.spent) && contact.p == contact.restY))
				) {
				if (level.player.d(contact)) {
					// Zero vertical velocity also passes, so a player standing still under the
					// block can trigger it, while a falling one cannot.
					if (level.player.body.getLinearVelocity().y >= 0) {
						// The player has to be below the block and
						// within half its width of the block's centre
						if (level.player.p < contact.p) {
							if (Math.abs(level.player.o_2 - contact.o_2) < contact.u / 2) {
								if (level.player.dying == false) {
									// A single property means an empty block; the field c of
									// property 1 names the contents.
									ArrayList properties = contact.mapObject.f;
									level.canHitBlock = false;
									if (level.player.powerLevel > 0 && properties.size() == 1)
										contact.spent = true;
									if (properties.size() > 1) {
										// The block has something inside it
										if (((c.a.d.b.g) properties.get(1)).c.equals("coin")) {
											// A multi-coin block is never marked spent on this
											// path, so each accepted hit pays another coin, 50
											// points and a popup.
											if(contact.multiCoin){
												c.a.a.f.a_2 bumpSound = level.game.bumpSound;
												if (bumpSound != null)
													bumpSound.g();
												level.coins++;
												level.updateCoinDisplay();
												
												MultiCoinCallback callback = new MultiCoinCallback(contact);
												contact.a(new c.a.b.d.f.b_2(0.1f, false, callback));
												
												float x = contact.o_2;
												// The popup y is half of v_2 plus p plus 20, plus
												// half the coin height: with v_2 of 32, p of 100 and
												// a 32-high region, y is 16 + 100 + 20 + 16 = 152.
												float offset = contact.v_2 / 2.0f + contact.p + 20.0f;
												float y = level.game.coinRegion.getHeight() / 2.0f + offset;
												level.c(new CoinPopup(x, y, level.game.coinRegion, level.vertexBufferObjectManager));
												level.addScore(50);
											}
											else{
												// A single-coin block is spent on its first hit and
												// gets f0 of (hitCount + 1) * 3 - 2, so hitCount 0
												// gives 1 and hitCount 1 gives 4.
												contact.f0 = (contact.hitCount + 1) * 3 - 2;
												contact.spent = true;
												
												//Only the first hit gives the coin
												if(!contact.coinGiven){
												 	level.coins++;
													level.updateCoinDisplay();
													
													c.a.a.f.a_2 bumpSound = level.game.bumpSound;
													if (bumpSound != null)
														bumpSound.g();
													SingleCoinCallback callback = new SingleCoinCallback(contact);
													contact.a(new c.a.b.d.f.b_2(0.1f, false, callback));
													
													float x = contact.o_2;
													float offset = contact.v_2 / 2.0f + contact.p + 20.0f;
													float y = level.game.coinRegion.getHeight() / 2.0f + offset;
													level.c(new CoinPopup(x, y, level.game.coinRegion, level.vertexBufferObjectManager));
													level.addScore(50);
									
													contact.coinGiven = true;
												}
											}
										} else {
											c.a.a.f.a_2 bumpSound = level.game.bumpSound;
											if (bumpSound != null)
												bumpSound.g();
											
											if (((c.a.d.b.g) properties.get(1)).c.equals("star")){
												c.a.a.f.a_2 itemSound = level.game.itemSound;
												if (itemSound != null)
													itemSound.g();
												float x = contact.o_2 + 1;
												float y = contact.p + 11;
												
												StarItem star = new StarItem(contact, x, y, level.game.starRegion, level.vertexBufferObjectManager, level.physicsWorld, a.b.k.v.a(0f, 1.0f, 0.0f, false, (short) 4, (short) 129, (short) 0));
												level.itemLayer.c(star);
											}
											else if (((c.a.d.b.g) properties.get(1)).c.equals("diamond")) {	
												c.a.a.f.a_2 itemSound = level.game.itemSound;
												if (itemSound != null)
													itemSound.g();
												float x = contact.o_2 + 1;
												// The diamond uses the coin popup's offset without
												// the half region height and goes into the level
												// rather than the item layer.
												float y = contact.v_2 / 2.0f + contact.p + 20.0f;
												
												DiamondItem diamond = new DiamondItem(contact, x, y, level.game.diamondRegion, level.vertexBufferObjectManager, level.physicsWorld, a.b.k.v.a(0f, 0.6f, 0.0f, false, (short) 4, (short) 129, (short) 0));
												level.c(diamond);
											}
											else if (((c.a.d.b.g) properties.get(1)).c.equals("mush")){
												c.a.a.f.a_2 sproutSound = level.game.sproutSound;
												if (sproutSound != null)
													sproutSound.g();
												
												// An unpowered player gets a VineItem here and a
												// powered one a MushroomItem, both drawn from
												// mushroomRegion.
												if (level.player.powerLevel == 0){
													float x = contact.o_2;
													float y = contact.p + 10;
													
													VineItem vine = new VineItem(contact, x, y, level.game.mushroomRegion, level.vertexBufferObjectManager, level.physicsWorld, a.b.k.v.a(0f, 0f, 0.0f, false, (short) 4, (short) 129, (short) 0));
													level.itemLayer.c(vine);
												}
												else{											
													float x = contact.o_2;								
													float y = contact.p + 11;
													
													MushroomItem mushroom = new MushroomItem(contact, x, y, level.game.mushroomRegion, level.vertexBufferObjectManager);
													level.itemLayer.c(mushroom);
												}
											}
											else if (((c.a.d.b.g) properties.get(1)).c.equals("baloon")) {
												float x = contact.o_2;
												// The balloon starts at the fixed y of 800, is
												// handed to BalloonRiseListener through the
												// two-second c.a.c.d.l, and is added to the level
												// itself.
												float y = 800;
												
												c.a.c.h.d_2 ex = new c.a.c.h.d_2(x, y, level.game.balloonRegion, level.vertexBufferObjectManager);
												ex.h(0f);
												
												c.a.a.f.a_2 balloonSound = level.game.balloonSound;
												if (balloonSound != null)
													balloonSound.g();
												// Rise up to 160 px above the block
												float StartY = ex.p;
												float endY = contact.p + 160;
												BalloonRiseListener event = new BalloonRiseListener(contact, ex);
												ex.a(new c.a.c.d.l(2.0f, StartY, endY, event));
												// Keep the balloon wobbling
												c.a.c.d.h[] wobble = {new c.a.c.d.q(1.0f, 0.95f, 1.05f),
														new c.a.c.d.q(1.0f, 1.05f, 0.95f)};
												c.a.c.d.r sequence = new c.a.c.d.r(wobble);
												ex.a(new c.a.c.d.i(sequence));
												
												level.c(ex);
											}
										}
									}
									
									// Once the contents are handed out, a coin block is bumped and
									// gets a CoinResetCallback through a c.a.b.d.f.b_2 of 3, while
									// any other contents spend the block and set f0 to hitCount *
									// 3 + 1, for example 1 for hitCount 0.
									if (properties.size() > 1) {
										if (((c.a.d.b.g) properties.get(1)).c.equals("coin")) {
											contact.hit(false);
											
											CoinResetCallback reset = new CoinResetCallback(contact);
											contact.a(new c.a.b.d.f.b_2(3, false, reset));											
										}
										else{											
											contact.spent = true;
											contact.hit(false);													
											contact.f0 = contact.hitCount*3 + 1;											
										}			
									} else {
										// An empty block breaks when the player is powered up
										if (level.player.powerLevel >0) {
											level.bricksBroken++;
											level.addScore(10);
											contact.hit(true);
											
											c.a.a.f.a_2 breakSound = level.game.breakSound;
											if (breakSound != null)
												breakSound.g();
											
											float x = contact.o_2;
											float y = contact.p;
											int tileRow = contact.hitCount;
											
											// Debris sets are reused in turn: with 3 sets and
											// index 2, this break takes set 2 and the next takes
											// set 0; brickDebris must not be empty.
											Body[] debris = level.brickDebris.get(level.brickDebrisIndex);
											level.brickDebrisIndex = (level.brickDebrisIndex + 1) % level.brickDebris.size();
											
											// Throw the four pieces of the block apart
											for (int next = 0; next < debris.length; next++ ){
												Body piece = debris[next];
												((c.a.c.h.e) piece.getUserData()).f0 = (tileRow + 1) * 3 - 1;
												// Pieces 0 and 1 start 16 above y and rise at 17,
												// pieces 2 and 3 start 16 below at 14; 0 and 2 go
												// left and spin at 7, the others go right at -7, and
												// any further piece copies piece 3. With x 320 and y
												// 160, piece 0 starts at 9.5, 5.5.
												if (next == 0){
													piece.setTransform((x - 16) / 32f, (16 + y) / 32f, 0);
													piece.setLinearVelocity(-2,17);
													piece.setAngularVelocity(7);
												}
												else if (next == 1){
													piece.setTransform((x + 16) / 32f, (16 + y) / 32f, 0);
													piece.setLinearVelocity(2,17);
													piece.setAngularVelocity(-7);
												}
												else if (next == 2){
													piece.setTransform((x - 16) / 32f, (y - 16) / 32f, 0);
													piece.setLinearVelocity(-2,14);
													piece.setAngularVelocity(7);
												}
												else{
													piece.setTransform((x + 16) / 32f, (y - 16) / 32f, 0);
													piece.setLinearVelocity(2,14);
													piece.setAngularVelocity(-7);
												}
											}
											
											level.removeEntity(contact, false);
											
											//Create an enemy obstacle if there is no block two rows above
											int row = contact.tileY;
											// row > 1 keeps row - 2 a valid index, so tileY 5
											// checks grid[3][tileX]; the 64-by-32 obstacle is
											// placed u / 2 + 16 above p.
											if (row > 1){
												BodyEntity[][] grid = level.blockGrid;
												row -= 2;
												if (grid[row][contact.tileX] == null){
													a.b.k.v.a(level.physicsWorld, contact.o_2, contact.u / 2.0f + contact.p + 16.0f, 64, 32, BodyDef.BodyType.StaticBody, LevelScene.OBSTACLE_FIXTURE).setUserData("enemy_obstacle");
												}
											}
																								
										} else {
											// An unpowered hit on an empty block only bumps it and
											// leaves it unspent, so it can be hit again.
											c.a.a.f.a_2 bumpSound = level.game.bumpSound;
											if (bumpSound != null)
												bumpSound.g();
											contact.hit(false);

										}
									}
								}
							}
						}
					}
				}
			}
		
		}
	}
}
