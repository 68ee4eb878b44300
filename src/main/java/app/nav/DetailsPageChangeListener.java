/*
 * Keeps the detail screen's favourite state, plain text and reading state in step with the page
 * the pager lands on; the scroll callbacks do nothing.
 */
package app.nav;

import android.text.Html;

import androidx.viewpager.widget.ViewPager;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;

public class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
	
	public final DetailsActivity activity;
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}
	
	@Override
	public void onPageSelected(int position) {
		// favorited is cleared first so no value from the previous page carries into
		// checkFavorite.
		activity.favorited = false;
		activity.checkFavorite();
		activity.text = Html.fromHtml(activity.items.get(position)).toString();
		// text is updated before toggleReading(true) is called, so that call sees the new page's
		// text.
		if (activity.reading) {
			activity.toggleReading(true);
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	public DetailsPageChangeListener(DetailsActivity activity) {
		this.activity = activity;
	}
}
