package com.elveno.soccerscore.models

/**
 * One Wednesday schedule entry; same fields as the other day classes.
 */
class Wednesday(
    val date: String,
    val day: String,
    val start: String,
    val end: String,
    val show: Show
)
