/*
 * Describes a show by name, image and avatar URLs, and numeric id.
 */
package com.elveno.soccerscore.models

class Show(
    val name: String,
    val image_url: String,
    val avatar_url: String,
    val id: Int
)
