package com.elveno.soccerscore.models

/**
 * Response type only; nothing reads its fields yet.
 */
class Item
