package com.telsavik.airtable.type.provider.renderer.compose.detail.singleline

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.columns.rating.RatingColor
import com.telsavik.airtable.model.columns.rating.RatingIcon

/**
 * Callbacks required by the default Rating renderer.
 */
interface RendererRatingCallbacks {
    /**
     * Zero when the column options give no maximum.
     */
    val maxRating: Int
    /**
     * Icon and colour are read from the column options, so they stay fixed for the life of the
     * callbacks.
     */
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
