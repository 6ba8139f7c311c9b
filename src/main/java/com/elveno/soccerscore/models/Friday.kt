package com.elveno.soccerscore.models

/**
 * One Friday schedule entry; same fields as the other day classes.
 */
class Friday(
    val date: String,
    val day: String,
    val start: String,
    val end: String,
    val show: Show
)
