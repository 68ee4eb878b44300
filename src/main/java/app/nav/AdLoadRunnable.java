/*
 * Puts a new banner AdView into the activity's ad container, replacing whatever the container
 * held. It then sizes the banner as an anchored adaptive banner for the current width and starts
 * loading an ad.
 */
package app.nav;

import android.util.DisplayMetrics;
import android.view.Display;

import autocad.tutorial.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsListActivity;

public class AdLoadRunnable implements Runnable {
	
	public final DetailsListActivity activity;
	
	@Override
	public void run() {
		AdView adView = new AdView(activity);
		adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
		activity.adContainer.removeAllViews();
		activity.adContainer.addView(adView);
		
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		
		float adWidthPixels = activity.adContainer.getWidth();
		
		// A container that has not been laid out yet reports width 0, so the full screen width is
		// used instead.
		if (adWidthPixels == 0) {
			adWidthPixels = widthPixels;
		}
		// Pixels are converted to dp and truncated: 1080 px at density 2.75 gives 392.7, so the
		// width is 392.
		int adWidth = (int) (adWidthPixels / density);
		adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
		adView.loadAd(new AdRequest.Builder().build());
	}
	
	public AdLoadRunnable(DetailsListActivity activity) {
		this.activity = activity;
	}
}
