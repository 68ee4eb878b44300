package c.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads (not served here): the callback of a full-screen ad.
 */
public abstract class j {

    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 adError) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
