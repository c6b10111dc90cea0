/*
 * Exposes a rating cell's value, limit, color, icon and setter, all read from the callbacks once
 * at construction, and delegates the generic editor state unchanged.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.columns.rating.RatingColor
import com.telsavik.airtable.model.columns.rating.RatingIcon
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererRatingCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

data class RatingInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    private val cellValue: CellValueWithUpdateSource,
    private val callbacks: RendererRatingCallbacks,
): InterfaceCellEditorGenericUiState by genericUiState {
    /**
     * Fixed at construction, so a new cell value needs a new instance, e.g. via copy.
     */
    val rating: Int = callbacks.convertRawValueToRating(cellValue)
    val maxRating: Int = callbacks.maxRating
    val ratingColor: RatingColor = callbacks.ratingColor
    val ratingIcon: RatingIcon = callbacks.ratingIcon
    /**
     * Bound to this callbacks instance.
     */
    val setRating = callbacks::setRating
}
