package c.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (not served here): the banner view. It fetches nothing; a load
 * takes the banner's place on screen as a plain grey strip of its size.
 */
public class i extends FrameLayout {
    public String adUnitId;
    public f adSize;
    public e request;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /**
     * Loads the banner for the request.
     */
    public void a(e request) {
        this.request = request;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }
}
