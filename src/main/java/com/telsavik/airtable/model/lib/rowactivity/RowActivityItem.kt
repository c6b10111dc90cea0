package com.telsavik.airtable.model.lib.rowactivity

import java.time.Instant

/** An item in a row's activity */
sealed interface RowActivityItem {
    /**
     * Shared by all item kinds, so activity can be ordered by creation time.
     */
    val createdTime: Instant
}
