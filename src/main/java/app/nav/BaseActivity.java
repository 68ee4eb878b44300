package app.nav;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import autocad.tutorial.R;

import app.util.ConfirmDialog;

import com.google.android.material.navigation.NavigationView;

public class BaseActivity extends b.b.c.m implements com.google.android.material.navigation.NavigationView.a_2, ConfirmDialog.ConfirmListener {
	
	public Activity activity;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	public Toolbar toolbar;
	public LinearLayout loadingView;
	public LinearLayout noDataView;
	
	
	@Override
	public void onBackPressed() {
		// Delegates to BackPressHandler and does not call the superclass, so the default back
		// behaviour does not run here.
		BackPressHandler.handle();
	}
	
	public void findViews() {
		loadingView = findViewById(R.id.loadingView);
		noDataView = findViewById(R.id.noDataView);
	}
	
	/**
	 * Initiates toolbar
	 *
	 * @param _canGoBack Can go back or not.
	 **/
	public void initToolbar(boolean _canGoBack) {
		// Must run after a layout holding R.id.toolbar is set, because the lookup happens on each
		// call.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		t().y(toolbar);
		u().o(_canGoBack);
	}
	
	public void enableHomeAndUp() {
		if (u() != null) {
			u().m(true);
			u().n(true);
		}
	}
	
	public void setTitle(String title) {
		if (u() != null) {
			u().s(title);
		}
	}
	
	/**
	 * Loading and no-data views are kept exclusive. Either may be absent from a layout, so both
	 * are null-checked.
	 */
	public void showLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}


	public void showNoData() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoadingViews() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onConfirm(Boolean confirmed, String action) {
		if (confirmed) {
			// Only the "exit" action is handled here. Confirming it finishes this activity and
			// those below it in the task.
			if (action.equals("exit")) {
				activity.finishAffinity();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onConfirm relies on this field, so it needs onCreate to have run.
		activity = this;
		getApplicationContext();
	}
}
