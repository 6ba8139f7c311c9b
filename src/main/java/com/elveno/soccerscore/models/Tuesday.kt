/*
 * One Tuesday schedule slot: date, day, start and end strings, plus its show.
 */
package com.elveno.soccerscore.models

class Tuesday(
    val date: String,
    val day: String,
    val start: String,
    val end: String,
    val show: Show
)
