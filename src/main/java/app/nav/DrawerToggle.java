/*
 * Links the drawer to the toolbar's home button by passing the activity, the drawer, the toolbar
 * and the open and close description string ids to ActionBarDrawerToggle. Its opened and closed
 * callbacks only call the superclass.
 */
package app.nav;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends ActionBarDrawerToggle {
	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}
	
	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
	}
	
	
	/**
	 * The owner argument is not used. Only activity reaches the superclass.
	 */
	public DrawerToggle(BaseActivity owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawer, int closeDrawer) {
		super(activity, drawerLayout, toolbar, openDrawer, closeDrawer);
	}
}
