/*
 * Wraps an Android Menu and a click callback so items can be added by title, identifier and
 * NavItem list, passing the stored menu to the inherited add overloads.
 */
package com.elveno.soccerscore.drawer;

import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

public class SimpleMenu extends SimpleAbstractMenu {

    public SimpleMenu(Menu menu, MenuItemCallback callback){
        // Sets the inherited menu and callback fields, which the add methods below depend on.
        this.menu = menu;
        this.callback = callback;
    }

    public MenuItem add(String title, int identifier, List<NavItem> navItems) {
        return add(menu, title, identifier, navItems);
    }

    public MenuItem add(String title, int identifier, List<NavItem> navItems, boolean openInNewActivity) {
        return add(menu, title, identifier, navItems, openInNewActivity);
    }
}
