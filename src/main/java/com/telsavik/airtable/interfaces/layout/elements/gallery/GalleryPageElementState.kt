/*
 * Models the gallery element as exactly one of four states (loading, loaded rows, empty or error),
 * and the sealed interface lets `when` branches cover them exhaustively.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource

internal sealed interface GalleryPageElementState {
    data object Loading : GalleryPageElementState
    /**
     * A changed scrollStateKey makes an otherwise identical Loaded state unequal.
     */
    data class Loaded(
        val scrollStateKey: Int,
        val rowStates: List<GalleryPageElementRowState>,
        val rowSequence: RowSequence,
    ) : GalleryPageElementState
    /**
     * messageArgs defaults to an empty list, and its Any elements are not type-checked here.
     */
    data class Empty(
        val message: RowUnitStringsResource,
        val rowUnit: RowUnit,
        val messageArgs: List<Any> = emptyList(),
    ) : GalleryPageElementState
    /**
     * Holds only a string resource id, not the underlying failure.
     */
    data class Error(@StringRes val messageRes: Int) : GalleryPageElementState
}
