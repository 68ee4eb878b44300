/*
 * Shared base for the app's screens. It stores itself in activity once created, finds the loading
 * and empty-state views, sets up the toolbar, handles Up and the drawer menu, and closes the app
 * when the exit dialog is confirmed. A subclass calls initLoader and initToolbar after setting its
 * layout. It must also assign drawerLayout before any drawer item can be handled.
 */
package app.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import autocad.tutorial.R;

import app.util.ConfirmDialog;
import app.util.Navigator;

import com.google.android.material.navigation.NavigationView;
import com.prirarel.taufiqur.tutorialstemplate.activity.CustomUrlActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.FavoriteListActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.QuizPromptActivity;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ConfirmDialog.ConfirmListener {
	
	/**
	 * Set to this in onCreate; onConfirm and the drawer handler use it as their context, so both
	 * need onCreate to have run first.
	 */
	public Activity activity;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public Toolbar toolbar;
	public LinearLayout loadingView;
	public LinearLayout noDataView;
	
	
	@Override
	public void onBackPressed() {
		// The default back behaviour, for every screen that does not override it.
		super.onBackPressed();
	}
	
	/**
	 * showLoader, showEmptyView and hideLoader null-check both views, so until this method runs
	 * they change nothing.
	 */
	public void initLoader() {
		loadingView = findViewById(R.id.loadingView);
		noDataView = findViewById(R.id.noDataView);
	}
	
	/**
	 * Initiates toolbar
	 *
	 * @param _canGoBack Can go back or not.
	 **/
	public void initToolbar(boolean _canGoBack) {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// setSupportActionBar has just installed the toolbar, so the action bar is not null here.
		getSupportActionBar().setDisplayHomeAsUpEnabled(_canGoBack);
	}
	
	public void enableUpButton() {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	public void setToolbarTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}
	
	/**
	 * The loading view and the empty view are shown one at a time, and hideLoader hides both.
	 */
	public void showLoader() {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}


	public void showEmptyView() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoader() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfirm(Boolean confirmed, String action) {
		// Only a confirmed "exit" action is acted on, and it matches the action string given to
		// the dialog in onNavigationItemSelected.
		if (confirmed) {
			if (action.equals("exit")) {
				// finishAffinity finishes this activity and the activities below it in the task
				// that share its affinity.
				activity.finishAffinity();
			}
		}
	}

	/**
	 * Up leaves the screen; screens that need more override this.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem _menuItem) {
		if (_menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else return super.onOptionsItemSelected(_menuItem);
	}

	/**
	 * The drawer's menu: favourites, the quiz, the web page, and exit after a ConfirmDialog.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem _menuItem) {
		// The drawer is closed for every item before the item is acted on.
		drawerLayout.closeDrawers();
		switch (_menuItem.getItemId()) {
			case R.id.nav_favorite:
				Navigator.getInstance().startActivity(activity, FavoriteListActivity.class, false);
				break;
			case R.id.nav_quiz:
				Navigator.getInstance().startActivity(activity, QuizPromptActivity.class, true);
				break;
			case R.id.nav_web:
				// The web page opens with its address from R.string.custom_url, passed as the
				// "url" extra.
				Intent intent = new Intent(activity, CustomUrlActivity.class);
				intent.putExtra("url", getString(R.string.custom_url));
				startActivity(intent);
				break;
			case R.id.nav_exit:
				FragmentManager _manager = getSupportFragmentManager();
				// The "exit" action string given here is the one onConfirm checks.
				ConfirmDialog.newInstance(getString(R.string.exit)
						, getString(R.string.exit_prompt)
						, getString(R.string.yes)
						, getString(R.string.no)
						, "exit"
				).show(_manager, "dialog_fragment");
				break;
		}
		// Returning true marks the item as selected, even for ids the switch does not handle.
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
	}
}
