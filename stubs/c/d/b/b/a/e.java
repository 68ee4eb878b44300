package c.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads (not served here): an ad request, made from its builder a_2.
 */
public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
