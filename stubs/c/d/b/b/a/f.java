package c.d.b.b.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (not served here): a banner size in dp.
 */
public class f {
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An adaptive banner size for the given width in dp; the stand-in's banners are 50 dp high.
     */
    public static f a(Context context, int width) {
        return new f(width, 50);
    }
}
