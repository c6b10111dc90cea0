/*
 * Wraps a Parcelable string id whose primary constructor is private, so callers must build it from
 * its parts.
 */
package com.telsavik.airtable.model.lib.interfaces.rowsequence

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * For example, ("nav", "el") gives "nav:el", and adding discriminator "d" gives "nav:el:d".
 */
@Parcelize
@JvmInline
value class RowSequenceId private constructor(
    val stringValue: String
) : Parcelable {
    /**
     * Constructs a [RowSequenceId] by joining the non-null parts with ':'.
     */
    constructor(navEntryIdentifier: String, pageElementId: String, discriminator: String? = null):
            this(listOfNotNull(navEntryIdentifier, pageElementId, discriminator).joinToString(":"))
}
