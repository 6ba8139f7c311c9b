/*
 * Pairs a required name with an optional kgMid value.
 */
package com.elveno.soccerscore.models

data class Artist(val kgMid: String? = null, val name: String)
