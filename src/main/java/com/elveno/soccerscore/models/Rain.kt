/*
 * Holds one required Double reading, the1H, with no default value.
 */
package com.elveno.soccerscore.models

data class Rain(
    val the1H: Double
)
