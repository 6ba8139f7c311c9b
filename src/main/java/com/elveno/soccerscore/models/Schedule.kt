/*
 * Collects the weekly schedule as one list of slots per weekday, Sunday through Saturday, each
 * using its own day class.
 */
package com.elveno.soccerscore.models

class Schedule(
    val Sunday: List<Sunday>,
    val Monday: List<Monday>,
    val Tuesday: List<Tuesday>,
    val Wednesday: List<Wednesday>,
    val Thursday: List<Thursday>,
    val Friday: List<Friday>,
    val Saturday: List<Saturday>
)
