package pager;

/**
 * A screen of pages; MultiCallbackHandler(screen) names their tabs.
 */
public interface PagerScreen {
    /**
     * Gives the tab title for the page at this position.
     */
    CharSequence getPageTitle(int position);
}
