package com.elveno.soccerscore.models

/**
 * A rendered text field of an advert; null when absent.
 */
data class Excerpt(val rendered: String? = null)
