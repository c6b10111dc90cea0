package com.telsavik.airtable.model.lib.api.homescreen

import java.time.Instant

/**
 * One favorite entry; create turns its createdTimestamp into the display item's timestamp.
 */
data class HomescreenFavorite(
    val itemKey: HomescreenItemKey,
    /** When the user favorited the item. */
    val createdTimestamp: Instant,
    /** User-defined sort index, if any. */
    val sortIndex: String?,
)
