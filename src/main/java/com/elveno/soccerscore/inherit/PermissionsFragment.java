/*
 * Declares one method returning the permission names an implementer requires.
 */
package com.elveno.soccerscore.inherit;

public interface PermissionsFragment {

    String[] requiredPermissions();
}
