/*
 * Flat record merging match result, league table row and scorer fields into one type.
 */
package com.elveno.soccerscore.models

/**
 * Every property is a required non-null string, counts such as played and points included, so
 * arithmetic needs conversion first.
 */
data class PslResult(
    val team1: String,
    val team1Logo: String,
    val team2: String,
    val team2Logo: String,
    val result: String,
    val date: String,
    val matchurl: String,
    val datedate: String,
    val position: String,
    val club: String,
    val logo: String,
    val played: String,
    val win: String,
    val draw: String,
    val lost: String,
    val goald: String,
    val points: String,
    val player: String,
    val goals: String
)
