/*
 * Sprite that, once built, calls a(50L) and attaches a 0.4-second modifier from y to y + 96; that
 * modifier's listener clears c_4.
 */
package app.game.platforms.effects;

/** Coin that spins up out of a block and disappears. */
public class CoinPopup extends c.a.c.h.a_2 {
    public CoinPopup(float x, float y, c.a.f.c.j.c_2 region, c.a.f.e.e vbom) {
        super(x, y, region, vbom);
        a(50L);
        a(new c.a.c.d.l(0.4f, y, y + 96f, new c.a.c.d.h.a_2() {
            @Override
            public void a(c.a.h.i.g modifier, Object item) {
                c_4 = false;
            }
        }));
    }
}
