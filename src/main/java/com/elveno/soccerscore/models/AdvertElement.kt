/*
 * Advert record whose fields all default to null, so any of them may be left out when it is built.
 */
package com.elveno.soccerscore.models

data class AdvertElement(val id: Long? = null, val guid: Excerpt? = null, val title: Excerpt? = null, val excerpt: Excerpt? = null, val template: String? = null, val adlink: String? = null, val adimg: Img? = null, val largeimg: Img? = null)
