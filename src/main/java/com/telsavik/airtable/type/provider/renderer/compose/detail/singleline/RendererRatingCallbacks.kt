/*
 * Builds the helper the rating renderer uses to move between a cell's JSON value and an integer
 * rating. The icon, color and maximum are read once from the column's type options when the object
 * is created. Reading goes through convertRawValueToRatingOrNull, and convertRawValueToRating
 * turns its null into 0. Writing goes through setRating, which turns the integer into a string,
 * has the provider convert it to a JsonElement and passes the result to the cell-value callback.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.kotlinxjson.jsonPrimitiveOrNull
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.columns.rating.RatingColor
import com.telsavik.airtable.model.columns.rating.RatingIcon
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.intOrNull

/**
 * Callbacks required by the default Rating renderer.
 */
interface RendererRatingCallbacks {
    val maxRating: Int
    val ratingIcon: RatingIcon
    val ratingColor: RatingColor

    /**
     * Convert a raw value to a rating. If the value is missing, treat it as a 0.
     */
    fun convertRawValueToRating(rawValue: CellValueWithUpdateSource): Int

    /**
     * Convert a raw value to a rating, returning null if the value is missing.
     */
    fun convertRawValueToRatingOrNull(rawValue: CellValueWithUpdateSource): Int?

    fun setRating(rating: Int)
}

/**
 * A factory function to create a [RendererRatingCallbacks] object.
 */
fun rendererRatingCallbacks(
    provider: BaseColumnTypeProvider,
    callbacks: OnCellValueSetCallback,
    columnTypeOptions: ColumnTypeOptions?,
): RendererRatingCallbacks =
    object : RendererRatingCallbacks {
        override val ratingColor: RatingColor = RatingColor.fromString(columnTypeOptions?.color)
        override val ratingIcon: RatingIcon = RatingIcon.fromString(columnTypeOptions?.icon)
        // With no options, or options without a max, the maximum is 0.
        override val maxRating: Int = columnTypeOptions?.max ?: 0

        override fun setRating(rating: Int) {
            // A rating of 0 is written as null rather than "0". Any other value is written as its
            // decimal string, for example 3 becomes "3" and -1 becomes "-1".
            val ratingString = if (rating == 0) {
                null
            } else {
                rating.toString()
            }
            callbacks.onCellValueSet(
                OnCellValueSetCallback.Metadata(
                    value = provider.convertJavaRepresentationToJsonElement(ratingString),
                )
            )
        }

        // An empty cell and an unparseable value both come out as 0 here.
        override fun convertRawValueToRating(rawValue: CellValueWithUpdateSource): Int =
            convertRawValueToRatingOrNull(rawValue) ?: 0

        override fun convertRawValueToRatingOrNull(rawValue: CellValueWithUpdateSource): Int? {
            // A missing value and an explicit JsonNull both end as null before any parsing.
            val value = rawValue.value?.takeUnless { it is JsonNull }
            // intOrNull parses the primitive's text content, so the number 4 and the string "4"
            // both give 4, while "4.5" gives null.
            return value?.jsonPrimitiveOrNull()?.intOrNull
        }
    }
