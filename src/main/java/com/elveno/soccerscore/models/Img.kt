package com.elveno.soccerscore.models

/**
 * An advert image; guid is its address, null when absent.
 */
data class Img(val guid: String? = null)
