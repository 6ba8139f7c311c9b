/*
 * Describes a thumbnail image by its URL and its width and height.
 */
package com.elveno.soccerscore.models

data class ThumbnailElement (
    val url : String,
    val width : Long,
    val height : Long
)
