/*
 * Holds a plural resource id, a quantity and format arguments, and resolves them to text from
 * Resources or inside a composable. Equality, hashing and toString treat the argument array by
 * content, so two instances built with equal arguments are equal and hash alike. Arguments pass
 * through transformArgsForStringValue before formatting.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import java.util.Objects

class AndroidPluralStringResource(
    @PluralsRes val pluralStringResId: Int,
    val count: Int,
    vararg val formatArgs: Any,
) {
    override fun toString(): String {
        return "${AndroidPluralStringResource::class.simpleName}(pluralStringResId=$pluralStringResId, count=$count, formatArgs=${formatArgs.contentToString()})"
    }

    override fun hashCode(): Int {
        // Uses the array's content hash rather than its identity, matching the contentEquals check
        // in equals.
        return Objects.hash(pluralStringResId, count, formatArgs.contentHashCode())
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is AndroidPluralStringResource -> false
            pluralStringResId != other.pluralStringResId -> false
            count != other.count -> false
            !formatArgs.contentEquals(other.formatArgs) -> false
            else -> true
        }
    }

    fun toStringValue(resources: Resources): String {
        // count selects the quantity form, and the transformed arguments are spread into the
        // format placeholders.
        return resources.getQuantityString(pluralStringResId, count, *formatArgs.transformArgsForStringValue(resources))
    }

    @Composable
    fun toStringValue(): String {
        return pluralStringResource(pluralStringResId, count, *formatArgs.transformArgsForStringValue())
    }
}
