package c.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads (not served here): the error of an ad that failed to load or show.
 */
public class a_2 {
}
