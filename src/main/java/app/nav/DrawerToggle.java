package app.nav;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends b.b.c.c_2 {
	@Override
	public void c(View drawerView) {
		e(1f);
		if (e) {
			a.d(g);
		}
	}
	
	@Override
	public void d(View drawerView) {
		e(0);
		if (e) {
			a.d(f);
		}
	}
	
	
	/**
	 * The first activity argument is not used. Only activity2 reaches the superclass.
	 */
	public DrawerToggle(BaseActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawer, int closeDrawer) {
		super(activity2, drawerLayout, toolbar, openDrawer, closeDrawer);
	}
}
