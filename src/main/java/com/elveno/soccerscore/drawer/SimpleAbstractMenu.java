package com.elveno.soccerscore.drawer;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

/**
 * Base of SimpleMenu. Each added entry gets the position of its NavItem in the shared list, which
 * is the number of entries added before it through this menu (submenus included).
 */
public abstract class SimpleAbstractMenu {

    protected Menu menu;
    protected MenuItemCallback callback;

    // Entries added so far; the next entry's position.
    private int count;

    public Menu getMenu() {
        return menu;
    }

    public MenuItem add(Menu menu, String title, int identifier, List<NavItem> navItems) {
        return add(menu, title, identifier, navItems, false);
    }

    public MenuItem add(Menu menu, String title, int identifier, final List<NavItem> navItems, final boolean openInNewActivity) {
        final int position = count++;
        MenuItem item = menu.add(Menu.NONE, identifier, Menu.NONE, title);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                callback.menuItemClicked(navItems, position, openInNewActivity);
                return true;
            }
        });
        return item;
    }
}
