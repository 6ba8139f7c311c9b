/*
 * Holds an optional link reference that is null by default.
 */
package com.elveno.soccerscore.models

data class About(val href: String? = null)
