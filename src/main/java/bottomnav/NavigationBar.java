package bottomnav;

import com.google.android.material.navigation.NavigationBarView;

/**
 * The app's bottom navigation bar, Material's NavigationBarView.
 */
public final class NavigationBar {
    private NavigationBar() {
    }

    /**
     * Gets the bar's item selections. It is Material's own listener, so an instance can be handed
     * to BottomNavigationView.setOnItemSelectedListener.
     */
    public interface OnItemSelectedListener extends NavigationBarView.OnItemSelectedListener {
    }
}
