// Stand-in for the engine's PathModifier (obfuscated name kept): moves an entity along a path at even speed.
package c.a.c.d;

public class o extends e {
    public static class b_2 {
        public final float[] a, b;
        public int mCount;

        public b_2(int capacity) {
            a = new float[capacity];
            b = new float[capacity];
        }

        public void a(float x, float y) {
            a[mCount] = x;
            b[mCount++] = y;
        }

        float length(int i) {
            return (float) Math.hypot(a[i] - a[i - 1], b[i] - b[i - 1]);
        }
    }

    public final b_2 mPath;

    /**
     * With fewer than two points apply leaves the entity in place; the engine's PathModifier
     * throws IllegalArgumentException for such a path.
     */
    public o(float duration, b_2 path, h.a_2 listener) {
        super(duration, 0, 1, listener, c.a.h.i.j.e.a());
        mPath = path;
    }

    protected void apply(c.a.c.a_2 entity, float value) {
        float distance = 0;
        for (int i = 1; i < mPath.mCount; i++) distance += mPath.length(i);
        distance *= value;
        for (int i = 1; i < mPath.mCount; i++) {
            float length = mPath.length(i);
            if (distance <= length || i == mPath.mCount - 1) {
                float t = length == 0 ? 1 : Math.min(1, distance / length);
                entity.b(mPath.a[i - 1] + (mPath.a[i] - mPath.a[i - 1]) * t, mPath.b[i - 1] + (mPath.b[i] - mPath.b[i - 1]) * t);
                return;
            }
            distance -= length;
        }
    }
}
