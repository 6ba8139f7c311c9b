/*
 * Declares an empty class with no members or behavior.
 */
package com.elveno.soccerscore.models

class AdvertKt{
}
