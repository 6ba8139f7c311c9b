/*
 * Holds a type, id, country code and sunrise and sunset times as Long values.
 */
package com.elveno.soccerscore.models

data class Sys (

        val type : Long,
        val id : Long,
        val country : String,
        val sunrise : Long,
        val sunset : Long
)
