/*
 * Robolectric tests of the favourites list. Pages are saved by tapping the favourite button on a
 * page screen that shows a fixed list of three pages. The list screen is then checked for order,
 * the empty state, opening a row, confirmed deletes, and refreshing after a return from a page.
 * Every test except the empty one saves through saveTwo first, so the list holds Third and then
 * First.
 */
package autocad.tutorial;

import static autocad.tutorial.Screens.answer;
import static autocad.tutorial.Screens.follow;
import static autocad.tutorial.Screens.row;
import static autocad.tutorial.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prirarel.taufiqur.tutorialstemplate.activity.DetailsActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.FavoriteListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Three HTML pages whose visible texts, First, Second and Third, are what the trimmed list
     * titles show.
     */
    private static final ArrayList<String> PAGES = new ArrayList<>(Arrays.asList("<p>First</p>", "<p>Second</p>", "<p>Third</p>"));

    @Before
    public void setUp() {
        Screens.reset();
    }

    /** Saves the first and the third page from the page screen. */
    private void saveTwo() {
        // Opens at page 0 and saves it, then moves the pager to page 2 and saves that one; Second
        // is never saved.
        DetailsActivity details = start(DetailsActivity.class, new Intent().putExtra("index", 0).putExtra("item", PAGES));
        details.favoriteButton.performClick();
        details.pager.setCurrentItem(2);
        details.favoriteButton.performClick();
    }

    /**
     * Reads the trimmed title text of one list row.
     */
    private String title(FavoriteListActivity list, int position) {
        return ((TextView) row(list.recyclerView, position).findViewById(R.id.item_title)).getText().toString().trim();
    }

    @Test
    public void drawerListsSavedPagesNewestFirst() throws Exception {
        saveTwo();
        MainActivity main = start(MainActivity.class, null);
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        FavoriteListActivity list = (FavoriteListActivity) follow(main);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        // Newest first: the third page, saved last, heads the list. The second row's tag reads 2,
        // and delete-all is offered because the list is not empty.
        assertEquals("Third", title(list, 0));
        assertEquals("First", title(list, 1));
        assertEquals("2", ((TextView) row(list.recyclerView, 1).findViewById(R.id.item_tag)).getText().toString());
        assertTrue(list.deleteAllItem.isVisible());
        assertEquals(View.GONE, list.noDataView.getVisibility());
    }

    @Test
    public void nothingSavedShowsTheEmptyViewWithoutDeleteAll() {
        // With nothing saved, the empty view shows and the delete-all menu item is hidden.
        FavoriteListActivity list = start(FavoriteListActivity.class, null);
        assertEquals(View.VISIBLE, list.noDataView.getVisibility());
        assertFalse(list.deleteAllItem.isVisible());
    }

    @Test
    public void tappingARowOpensThatPageAmongTheFavourites() {
        saveTwo();
        FavoriteListActivity list = start(FavoriteListActivity.class, null);
        // Tapping row 1 opens the page screen at index 1 over the favourites in list order, not
        // over the original three pages.
        row(list.recyclerView, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(Arrays.asList("<p>Third</p>", "<p>First</p>"), intent.getStringArrayListExtra("item"));
    }

    @Test
    public void rowDeleteAsksAndOnlyYesRemoves() {
        saveTwo();
        FavoriteListActivity list = start(FavoriteListActivity.class, null);
        row(list.recyclerView, 0).findViewById(R.id.btn_delete).performClick();
        // Declining keeps both rows. Confirming removes row 0, Third, from both the list and the
        // database.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());

        row(list.recyclerView, 0).findViewById(R.id.btn_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("First", title(list, 0));
        assertEquals(1, list.favoriteDatabase.getAllFavorites().size());
    }

    @Test
    public void deleteAllAsksAndYesEmptiesTheList() {
        saveTwo();
        FavoriteListActivity list = start(FavoriteListActivity.class, null);
        // Delete-all also asks first. Only the positive answer clears the database and the list,
        // then hides the menu item and shows the empty view.
        shadowOf(list).clickMenuItem(R.id.menus_delete_all);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list.favoriteDatabase.getAllFavorites().size());

        shadowOf(list).clickMenuItem(R.id.menus_delete_all);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(list.favoriteDatabase.getAllFavorites().isEmpty());
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertFalse(list.deleteAllItem.isVisible());
        assertEquals(View.VISIBLE, list.noDataView.getVisibility());
    }

    @Test
    public void unfavouritedPageIsGoneOnReturn() throws Exception {
        saveTwo();
        // The controller is kept so the list can be paused, stopped and later restarted, as a
        // screen is when the user leaves it for another.
        ActivityController<FavoriteListActivity> controller = Robolectric.buildActivity(FavoriteListActivity.class).setup().visible();
        FavoriteListActivity list = controller.get();
        row(list.recyclerView, 0).performClick();
        controller.pause().stop();
        DetailsActivity details = (DetailsActivity) follow(list);
        // Row 0 opens Third, which the page screen sees as favourited; tapping the button removes
        // it.
        assertTrue(details.favorited);
        details.favoriteButton.performClick();
        // On return the list must reload the favourites, which leaves only First.
        controller.restart().resume();
        Screens.idle();
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("First", title(list, 0));
    }
}
