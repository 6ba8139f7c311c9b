/*
 * Immutable data holder for one podcast entry, keeping all dates as unparsed strings.
 */
package com.elveno.soccerscore.models

/**
 * Every property defaults to null, so any subset of fields can be supplied; title reuses GUID and
 * cover art reuses Audiofile.
 */
data class PodCastElement(
    val id: Long? = null,
    val date: String? = null,
    val dateGmt: String? = null,
    val guid: GUID? = null,
    val modified: String? = null,
    val modifiedGmt: String? = null,
    val slug: String? = null,
    val status: String? = null,
    val type: String? = null,
    val link: String? = null,
    val title: GUID? = null,
    val content: Content? = null,
    val template: String? = null,
    val audiofile: Audiofile? = null,
    val podcastcoverart: Audiofile? = null,
    val datehosted: String? = null,
    val links: Links? = null
)
