/*
 * Top scorer row; the goal count is kept as a string, not a number.
 */
package com.elveno.soccerscore.models

data class TopGoal(val id:String,val logo:String,val player:String,val goals:String)
