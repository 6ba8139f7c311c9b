package com.elveno.soccerscore.models

/**
 * One Monday schedule entry; same fields as the other day classes.
 */
class Monday(
    val date: String,
    val day: String,
    val start: String,
    val end: String,
    val show: Show
)
