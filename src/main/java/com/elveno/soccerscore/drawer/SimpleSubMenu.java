/*
 * Creates a titled SubMenu inside a SimpleMenu's Menu and adds items to it through the parent's
 * add overloads, so submenu items go through the same code as top-level items.
 */
package com.elveno.soccerscore.drawer;

import android.view.MenuItem;
import android.view.SubMenu;

import java.util.List;

public class SimpleSubMenu {

    private SimpleMenu parent;
    private SubMenu subMenu;
    private String subMenuTitle;

    public SimpleSubMenu(SimpleMenu parent, String subMenuTitle){
        this.parent = parent;
        this.subMenuTitle = subMenuTitle;
        // The SubMenu is added to the parent's Menu as soon as this object is built, so each
        // instance adds exactly one submenu.
        this.subMenu = parent.getMenu().addSubMenu(subMenuTitle);
    }

    public MenuItem add(String title, int identifier, List<NavItem> navItems){
        // Passes this submenu instead of the parent's own Menu as the target.
        return parent.add(subMenu, title, identifier, navItems);
    }

    public MenuItem add(String title, int identifier, List<NavItem> navItems, boolean openInNewActivity){
        return parent.add(subMenu, title, identifier, navItems, openInNewActivity);
    }

    public String getSubMenuTitle() {
        return subMenuTitle;
    }
}
