// Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory (obfuscated name kept): regions sized from the PNG header of an asset.
package c.a.f.c.h.c;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class b_2 {
    public static String mBasePath = "";

    public static void a(String basePath) {
        mBasePath = basePath;
    }

    public static c.a.f.c.j.b_2 a(c_2 atlas, Context context, String path) {
        return a(atlas, context, path, 1, 1);
    }

    public static c.a.f.c.j.c_2 a(c_2 atlas, Context context, String path, int columns, int rows) {
        c.a.f.c.j.f region = load(context, path, columns, rows);
        atlas.mUsedArea += region.getWidth() * columns * region.getHeight() * rows;
        return region;
    }

    public static c.a.f.c.j.b_2 a(a_2 atlas, Context context, String path, int textureX, int textureY) {
        // Unlike the engine, which draws the image into the atlas at textureX and textureY, this
        // overload ignores the atlas and both coordinates and only sizes the region.
        return load(context, path, 1, 1);
    }

    static c.a.f.c.j.f load(Context context, String path, int columns, int rows) {
        try (InputStream in = context.getAssets().open(mBasePath + path)) {
            byte[] header = new byte[24];
            new DataInputStream(in).readFully(header);
            ByteBuffer ihdr = ByteBuffer.wrap(header);
            // Only the PNG IHDR width and height (big-endian ints at bytes 16 and 20) are read,
            // and no pixels are decoded.
            return new c.a.f.c.j.f((float) ihdr.getInt(16) / columns, (float) ihdr.getInt(20) / rows, columns * rows);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + mBasePath + path, e);
        }
    }
}
