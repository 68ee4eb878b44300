/*
 * Exercises the reading screens under Robolectric: the item list, the numbered page list and the
 * paged DetailsActivity with its favourite, share, copy and read-aloud buttons. setUp opens the
 * first entry of the main list and keeps two of its items, one with several pages and one with a
 * single page. open starts DetailsActivity directly from a page list and a start index. Favorites
 * are checked through FavoriteDatabase rows, and speech through Robolectric's text-to-speech
 * shadow, whose init callback engineReady fires.
 */
package autocad.tutorial;

import static autocad.tutorial.Screens.follow;
import static autocad.tutorial.Screens.row;
import static autocad.tutorial.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.webkit.WebView;
import android.widget.TextView;

import app.db.FavoriteDatabase;
import app.model.section.ContentItem;
import app.util.TextToSpeechHelper;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.ItemListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Item list, page list and pages. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private ItemListActivity items;
    private ContentItem severalPages;
    private ContentItem onePage;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        MainActivity main = start(MainActivity.class, null);
        // Opens the first category; follow then starts the ItemListActivity it asked for.
        row(main.recyclerView, 0).performClick();
        items = (ItemListActivity) follow(main);
        // Depends on the order of the bundled data; the first two tests assert the page counts
        // these fields rely on.
        severalPages = items.itemList.get(0);
        onePage = items.itemList.get(1);
    }

    private DetailsActivity open(ArrayList<String> pages, int index) {
        // index is the page the pager opens at, and item is the full list of HTML pages.
        return start(DetailsActivity.class, new Intent().putExtra("index", index).putExtra("item", pages));
    }

    private List<String> favoriteRows(Context context) {
        List<String> rows = new ArrayList<>();
        // Each favorite row stores a page's HTML in postDetails.
        new FavoriteDatabase(context).getAllFavorites().forEach(item -> rows.add(item.postDetails));
        return rows;
    }

    @Test
    public void itemWithSeveralPagesOpensThePageList() throws Exception {
        assertTrue(severalPages.options.size() > 1);
        row(items.recyclerView, 0).performClick();
        DetailsListActivity list = (DetailsListActivity) follow(items);
        assertEquals(severalPages.text, list.getSupportActionBar().getTitle());
        assertEquals(severalPages.options.size(), list.recyclerView.getAdapter().getItemCount());
        assertEquals("1", ((TextView) row(list.recyclerView, 0).findViewById(R.id.item_tag)).getText().toString());
        // Tags are numbered from one, so position 2 shows 3.
        assertEquals("3", ((TextView) row(list.recyclerView, 2).findViewById(R.id.item_tag)).getText().toString());

        row(list.recyclerView, 2).performClick();
        DetailsActivity details = (DetailsActivity) follow(list);
        // Picking row 2 opens the pager with the whole page list at position 2.
        assertEquals(severalPages.options, details.items);
        assertEquals(2, details.pager.getCurrentItem());
    }

    @Test
    public void itemWithOnePageOpensThatPage() throws Exception {
        assertEquals(1, onePage.options.size());
        row(items.recyclerView, 1).performClick();
        DetailsActivity details = (DetailsActivity) follow(items);
        assertEquals(0, details.pager.getCurrentItem());
        // A lone page skips the list, and text holds the page as plain text, the HTML run through
        // Html.fromHtml.
        assertEquals(Html.fromHtml(onePage.options.get(0)).toString(), details.text);
    }

    @Test
    public void pagesShowTheirHtmlAndFollowSwipes() {
        DetailsActivity details = open(severalPages.options, 1);
        assertEquals(severalPages.options.size(), details.pager.getAdapter().getCount());
        List<String> shown = new ArrayList<>();
        // Only the pages the pager has built exist as children, so the test just checks that the
        // current page's HTML is among them.
        for (int i = 0; i < details.pager.getChildCount(); i++) {
            PageData data = new PageData((WebView) details.pager.getChildAt(i));
            assertEquals("text/html", data.mimeType);
            shown.add(data.html);
        }
        assertTrue(shown.contains(severalPages.options.get(1)));

        // Stores page 2 as a favorite directly in the database. favorites is then reloaded by
        // hand, as the swipe below is checked against the activity's loaded copy.
        new FavoriteDatabase(details).database.execSQL("INSERT INTO favorite (post_details) VALUES (?)",
                new Object[]{severalPages.options.get(2)});
        details.favorites = new FavoriteDatabase(details).getAllFavorites();
        // Swiping sets favorited and text for the page now shown.
        details.pager.setCurrentItem(2);
        assertTrue(details.favorited);
        assertEquals(Html.fromHtml(severalPages.options.get(2)).toString(), details.text);
        details.pager.setCurrentItem(0);
        assertFalse(details.favorited);
    }

    /** The loaded data of a page's WebView. */
    private static class PageData {
        final String html;
        final String mimeType;

        PageData(WebView view) {
            // Robolectric records the last loadDataWithBaseURL call on each WebView; both fields
            // come from that record.
            html = shadowOf(view).getLastLoadDataWithBaseURL().data;
            mimeType = shadowOf(view).getLastLoadDataWithBaseURL().mimeType;
        }
    }

    @Test
    public void favouriteButtonStoresThePageAndShowsIt() {
        DetailsActivity details = open(severalPages.options, 0);
        String page = severalPages.options.get(0);
        // One click stores the current page, shows the filled icon and a toast; a reopened screen
        // reads the stored row and starts favorited.
        details.favoriteButton.performClick();
        assertEquals(Arrays.asList(page), favoriteRows(details));
        assertEquals(R.drawable.ic_favorite, shadowOf(details.favoriteButton.getDrawable()).getCreatedFromResId());
        assertEquals(details.getString(R.string.added_to_fav), ShadowToast.getTextOfLatestToast());

        DetailsActivity reopened = open(severalPages.options, 0);
        assertTrue(reopened.favorited);
        assertEquals(R.drawable.ic_favorite, shadowOf(reopened.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouriteToggledTwiceLeavesNoRow() {
        DetailsActivity details = open(severalPages.options, 0);
        details.favoriteButton.performClick();
        // The second click removes the row again, so nothing is left, and both this screen and a
        // new one show the page unmarked.
        details.favoriteButton.performClick();
        assertTrue(favoriteRows(details).isEmpty());
        assertEquals(R.drawable.ic_favorite_not, shadowOf(details.favoriteButton.getDrawable()).getCreatedFromResId());
        assertFalse(open(severalPages.options, 0).favorited);
    }

    @Test
    public void shareSendsThePageWithTheStoreLink() {
        DetailsActivity details = open(severalPages.options, 1);
        details.findViewById(R.id.btn_share).performClick();
        // Share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND. Its text starts with
        // the plain page, holds share_text and ends with the app's store address.
        Intent send = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(Html.fromHtml(severalPages.options.get(1)).toString()));
        assertTrue(text.contains(details.getString(R.string.share_text)));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=autocad.tutorial"));
    }

    @Test
    public void copyPutsThePlainPageOnTheClipboard() {
        DetailsActivity details = open(severalPages.options, 1);
        details.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the plain text, not the HTML.
        assertEquals(Html.fromHtml(severalPages.options.get(1)).toString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast());
    }

    private ShadowTextToSpeech engineReady() {
        // Takes the engine made most recently and fires its init callback with SUCCESS by hand;
        // spoken text is read only after that.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void readAloudSpeaksThePageAndStopsOnSecondTap() {
        // Registering Locale.US as available lets the screen set that language, which the test
        // then checks.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        DetailsActivity details = open(severalPages.options, 0);
        details.readButton.performClick();
        ShadowTextToSpeech tts = engineReady();
        assertEquals(details.text, tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());

        // a swipe while reading reads the new page
        details.pager.setCurrentItem(1);
        // Init is fired again on the latest engine before checking that page 1 was spoken.
        assertEquals(Html.fromHtml(severalPages.options.get(1)).toString(), engineReady().getLastSpokenText());

        // A second tap ends reading and shuts the engine down.
        details.readButton.performClick();
        assertFalse(details.reading);
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void longTextIsReadInPiecesCutAtSpaces() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        StringBuilder text = new StringBuilder();
        // Each pass adds six characters: word, one digit from length % 7 and a space. The loop
        // stops after 1334 passes, at 8004 characters.
        while (text.length() < 8000) {
            text.append("word").append(text.length() % 7).append(' ');
        }
        TextToSpeechHelper helper = new TextToSpeechHelper(items);
        // Speaks through the helper directly, with the item list screen as its context and no
        // details page involved.
        helper.speak(text.toString());
        List<String> pieces = engineReady().getSpokenTextList();
        // The 8004 characters come out in three pieces that join back to the exact text, so
        // nothing is dropped or added at the cuts.
        assertEquals(3, pieces.size());
        assertEquals(text.toString(), String.join("", pieces));
        for (int i = 1; i < pieces.size(); i++) {
            // Each later piece starts with a space, so cuts fall just before a space and never
            // inside a word; each earlier piece holds at least 3900 characters.
            assertTrue(pieces.get(i).startsWith(" "));
            assertTrue(pieces.get(i - 1).length() >= 3900);
        }
    }
}
