/*
 * Holds a feed's title, description, link, date, generator, category and its list of items.
 */
package com.elveno.soccerscore.models

data class RecentTracks(
    val title: String,
    val description: String,
    val link: String,
    val date: Long,
    val generator: String,
    val category: String,
    val items: List<Item>
)
