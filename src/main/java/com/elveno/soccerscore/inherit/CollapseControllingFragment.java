/*
 * Declares two boolean queries: collapse support and dynamic toolbar elevation.
 */
package com.elveno.soccerscore.inherit;

public interface CollapseControllingFragment {

    boolean supportsCollapse();

    boolean dynamicToolbarElevation();

}
