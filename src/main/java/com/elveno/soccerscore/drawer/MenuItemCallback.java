package com.elveno.soccerscore.drawer;

import java.util.List;

/**
 * Receives the whole NavItems list and the clicked entry's position.
 */
public interface MenuItemCallback {
    /**
     * Called when a MenuItem is clicked with a valid entry from the NavItems list.
     * The App must handle the logic.
     */
    void menuItemClicked(List<NavItem> navItems, int position, boolean openInNewActivity);
}
