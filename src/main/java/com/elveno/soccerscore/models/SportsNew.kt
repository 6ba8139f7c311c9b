/*
 * News entry whose fields are all nullable and default to null, so it can be built empty.
 */
package com.elveno.soccerscore.models

data class SportsNew (val title : String? = null,val excerpt : String? = null,val content : String? = null, val img : String? = null, val newsdate:String?= null)
