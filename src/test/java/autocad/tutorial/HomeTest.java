/*
 * Robolectric tests of the start-up path and the home screen, driven through the Screens helpers.
 * They cover launching from the package's launch intent, the splash hand-off, and the section grid
 * checked against the bundled contents file. They also cover the drawer entries, the rate prompt
 * kept in the APP_RATER preferences, the back dialog and the banner width. Rate tests seed those
 * preferences with rater before they start MainActivity, because the prompt is already present
 * right after the start. setUp resets the shared helper state before each test.
 */
package autocad.tutorial;

import static autocad.tutorial.Screens.answer;
import static autocad.tutorial.Screens.dialogShowing;
import static autocad.tutorial.Screens.follow;
import static autocad.tutorial.Screens.row;
import static autocad.tutorial.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.model.section.ContentSection;
import app.util.RateDialog;

import com.google.android.gms.ads.AdView;
import com.prirarel.taufiqur.tutorialstemplate.activity.CustomUrlActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.FavoriteListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.ItemListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.SplashActivity;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start, home, drawer, rate prompt, back dialog and banners. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * One day in milliseconds, 86,400,000; the rate tests set LAST_PROMPT to now minus two or four
     * of these.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        Screens.reset();
    }

    /**
     * Asks the package manager for the package's launcher activity, loads that class by name and
     * starts it with the launch intent. The test therefore follows the manifest rather than a
     * fixed class.
     */
    private Activity launcher() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("autocad.tutorial");
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    @Test
    public void launcherEndsOnHomeWithEverySectionInItsGrid() throws Exception {
        Activity splash = launcher();
        assertTrue(splash instanceof SplashActivity);
        // Lets the delayed splash navigation run before the assertions below.
        Screens.wait(3);
        // the interstitial was shown and its dismissal handed over
        assertNull(((SplashActivity) splash).interstitialAd);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) follow(splash);

        InputStream in = main.getAssets().open("json/content/contents.json");
        // The \A delimiter makes Scanner return the whole stream as one token, so the file parses
        // as a single JSON object whose items array lists the sections.
        JSONArray sections = new JSONObject(new Scanner(in).useDelimiter("\\A").next()).getJSONArray("items");
        // The home grid must have two columns and one cell per section, with the titles in file
        // order.
        assertEquals(2, ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(sections.length(), main.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < sections.length(); i++) {
            TextView title = row(main.recyclerView, i).findViewById(R.id.title_text);
            assertEquals(sections.getJSONObject(i).getString("title"), title.getText().toString());
        }
    }

    @Test
    public void splashGoesHomeDirectlyWhenNoAdLoaded() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Calling the failure callback directly forces the no-ad path without a network. The null
        // error is safe because the callback never reads it.
        new SplashActivity.SplashAdLoader(splash).onAdFailedToLoad(null);
        Screens.wait(3);
        // With no interstitial, the splash starts MainActivity itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingASectionListsItsItems() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // Row 1 is the second section; the list screen must take its title, item count and first
        // item text from that section.
        row(main.recyclerView, 1).performClick();
        ItemListActivity list = (ItemListActivity) follow(main);
        ContentSection section = main.sectionList.get(1);
        assertEquals(section.title, list.getSupportActionBar().getTitle());
        assertEquals(section.items.size(), list.recyclerView.getAdapter().getItemCount());
        TextView first = row(list.recyclerView, 0).findViewById(R.id.title_text);
        assertEquals(section.items.get(0).text, first.getText().toString());
    }

    /**
     * Fires a drawer menu item and lets posted work run. Returns the class name of the activity
     * that was started, or null when none was.
     */
    private String drawer(MainActivity main, int item) {
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        Screens.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void drawerOpensFavouritesQuizAndWebPage() {
        MainActivity main = start(MainActivity.class, null);
        // Each call consumes the next started intent, so the three checks do not see one another's
        // launches.
        assertEquals(FavoriteListActivity.class.getName(), drawer(main, R.id.nav_favorite));
        assertEquals(CustomUrlActivity.class.getName(), drawer(main, R.id.nav_web));
        assertEquals(QuizPromptActivity.class.getName(), drawer(main, R.id.nav_quiz));
    }

    @Test
    public void drawerWebPageShowsItsUrl() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_web, 0);
        CustomUrlActivity web = (CustomUrlActivity) follow(main);
        // The web screen must load exactly the address in the custom_url string.
        assertEquals(main.getString(R.string.custom_url), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void drawerExitAsksAndOnlyYesLeaves() {
        MainActivity main = start(MainActivity.class, null);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        // The negative answer must leave home open; only the positive answer finishes it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_exit, 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    /**
     * Seeds the rate counters with commit, which writes synchronously, so the next MainActivity
     * started reads them. The same preferences object is returned so the test can check what the
     * activity wrote back.
     */
    private SharedPreferences rater(int launches, long lastPrompt, boolean disabled) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0);
        preferences.edit().putInt("LAUNCHES", launches).putLong("LAST_PROMPT", lastPrompt)
                .putBoolean("DISABLED", disabled).commit();
        return preferences;
    }

    /**
     * Finds the rate prompt among the home screen's fragments, or returns null when it was not
     * shown.
     */
    private RateDialog rateDialog(MainActivity main) {
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateDialog) return (RateDialog) fragment;
        }
        return null;
    }

    @Test
    public void ratePromptNeedsElevenLaunchesAndThreeDays() {
        long now = System.currentTimeMillis();
        // Case one: 9 stored launches plus this start make 10, and the last prompt was four days
        // ago. There is no prompt, and the count is saved as 10.
        SharedPreferences preferences = rater(9, now - 4 * DAY, false);
        assertNull(rateDialog(start(MainActivity.class, null)));
        assertEquals(10, preferences.getInt("LAUNCHES", 0));

        // Case two: this is the eleventh launch, but only two days have passed since the last
        // prompt, so there is no prompt.
        rater(10, now - 2 * DAY, false);
        assertNull(rateDialog(start(MainActivity.class, null)));

        // Case three: prompts are disabled. There is no prompt and the count stays at 10, so
        // launches are not counted while disabled.
        rater(10, now - 4 * DAY, true);
        assertNull(rateDialog(start(MainActivity.class, null)));
        assertEquals(10, preferences.getInt("LAUNCHES", 0));

        // Case four: the eleventh launch after four days shows the prompt and resets the count to
        // 0.
        rater(10, now - 4 * DAY, false);
        assertTrue(rateDialog(start(MainActivity.class, null)) != null);
        assertEquals(0, preferences.getInt("LAUNCHES", -1));
    }

    @Test
    public void rateButtonOpensStoreAndStopsPrompts() {
        SharedPreferences preferences = rater(10, System.currentTimeMillis() - 4 * DAY, false);
        MainActivity main = start(MainActivity.class, null);
        // The positive button opens the store listing for this package and disables later prompts.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=autocad.tutorial", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(preferences.getBoolean("DISABLED", false));
    }

    @Test
    public void rateButtonOpensWebPageWithoutStore() {
        rater(10, System.currentTimeMillis() - 4 * DAY, false);
        // With checkActivities on, starting an intent that nothing handles throws
        // ActivityNotFoundException. Only a browser for http is registered, so the store intent
        // fails and AppRater falls back to the web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        MainActivity main = start(MainActivity.class, null);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://play.google.com/store/apps/details?id=autocad.tutorial",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void neverStopsPromptsAndLaterLeavesThemOn() {
        SharedPreferences preferences = rater(10, System.currentTimeMillis() - 4 * DAY, false);
        start(MainActivity.class, null);
        // Neutral leaves prompts enabled. After reseeding, negative disables them.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(preferences.getBoolean("DISABLED", false));

        rater(10, System.currentTimeMillis() - 4 * DAY, false);
        start(MainActivity.class, null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(preferences.getBoolean("DISABLED", false));
    }

    @Test
    public void backOnHomeOffersExitRateAndFeedback() {
        MainActivity main = start(MainActivity.class, null);
        // Negative on the back dialog opens a chooser that wraps a SENDTO mail intent with a
        // feedback subject, and home stays open.
        main.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("AutoCAD Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Positive opens the store listing and finishes home.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=autocad.tutorial", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());

        // A fresh home screen is needed because the first one is already finishing. Neutral
        // finishes it and leaves no dialog showing.
        MainActivity other = start(MainActivity.class, null);
        other.onBackPressed();
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(other.isFinishing());
        assertFalse(dialogShowing());
    }

    /**
     * Checks that the container's first child is a banner whose width in dp is the container's
     * pixel width divided by density. When the container has not been laid out, the screen width
     * is used instead; for example, 1080 px at density 2.625 gives 411 dp after truncation. The
     * unit id must be the banner_ad_unit_id string, and a request must have been made.
     */
    private void assertBanner(FrameLayout container) {
        Screens.idle();
        AdView banner = (AdView) container.getChildAt(0);
        float density = container.getResources().getDisplayMetrics().density;
        int width = container.getWidth() > 0 ? container.getWidth() : container.getResources().getDisplayMetrics().widthPixels;
        assertEquals((int) (width / density), banner.adSize.width);
        assertEquals(container.getContext().getString(R.string.banner_ad_unit_id), banner.adUnitId);
        assertTrue(banner.request != null);
    }

    @Test
    public void homeAndPageListShowABannerAsWideAsTheScreen() {
        MainActivity main = start(MainActivity.class, null);
        assertBanner(main.adContainer);
        // The page list needs a ContentItem in the item extra; the first item of the first section
        // serves.
        Intent intent = new Intent().putExtra("item", main.sectionList.get(0).items.get(0));
        assertBanner(start(DetailsListActivity.class, intent).adContainer);
    }
}
