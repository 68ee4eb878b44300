package app.nav;

import c.d.b.b.a.j;

import com.prirarel.taufiqur.tutorialstemplate.activity.SplashActivity.SplashAdLoader;

/**
 * Both a() and b(...) null out the splash activity's interstitialAd; c() has no effect.
 */
public class SplashAdCallback extends j {
    public final SplashAdLoader owner;
    public SplashAdCallback(SplashAdLoader owner) {
        this.owner = owner;
    }
    @Override
    public void a() {
        owner.splashActivity.interstitialAd = null;
    }
    @Override
    public void b(c.d.b.b.a.a_2 adError) {
        owner.splashActivity.interstitialAd = null;
    }
    @Override
    public void c() {
    }
}
