package com.elveno.soccerscore.drawer;

import androidx.fragment.app.Fragment;

/**
 * A menu entry: its title, the fragment it shows and that fragment's FRAGMENT_DATA.
 */
public class NavItem {

    private String title;
    private Class<? extends Fragment> fragment;
    private String[] data;

    public NavItem(String title, Class<? extends Fragment> fragment, String[] data) {
        this.title = title;
        this.fragment = fragment;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getFragment() {
        return fragment;
    }

    public String[] getData() {
        return data;
    }
}
