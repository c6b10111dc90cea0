package com.telsavik.airtable.component.view.airtableviews.grid.listener

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.View
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody
import kotlin.math.abs

private const val FULL_ALPHA = 1f
private const val HALF_ALPHA = 0.5f

fun getAlphaFromScrollPosition(context: Context, itemPosition: Int, xOffset: Int): Float {
    // Read as a float so the ratio below keeps its fraction.
    val fieldWidth = context.resources.getDimension(R.dimen.grid_table_record_width_narrow)

    return if (itemPosition > 0) {
        // Past the first item the primary cell is already scrolled out, so it stays at half
        // opacity.
        HALF_ALPHA
    } else {
        // The sign of the offset depends on the direction of the scroll
        // but for measurement, it doesn't matter
        val offset = abs(xOffset)
        // With a 100px field, an offset of 40 gives 1 - 0.4 * 0.5 = 0.8; 100 or more reaches 0.5.
        val ratioOffset = offset / fieldWidth
        // Decrease the opacity from FULL_ALPHA to HALF_ALPHA
        (FULL_ALPHA - ratioOffset * HALF_ALPHA)
            .coerceAtLeast(HALF_ALPHA)
    }
}

/**
 * Updates the primary field opacity to make it easier to read other fields when scrolling horizontally.
 */
internal class PrimaryCellOpacityScrollListener(
    private val context: Context,
    private val horizontalScrollListener: GridTableHorizontalScrollListener,
    private val tableBody: GridTableBody
) :  View.OnScrollChangeListener {

    private val isLandscape = context.resources.configuration.orientation == ORIENTATION_LANDSCAPE

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Alpha is left unchanged in landscape, where offsets already exclude the primary field
        // width.
        if (isLandscape) {
            return
        }
        val alpha = getAlphaFromScrollPosition(
            context,
            horizontalScrollListener.getFirstVisibleItemPosition(),
            horizontalScrollListener.getFirstVisibleItemOffset()
        )

        // Recomputed on every scroll change from the header's state, not from scrollX, since the
        // header is kept in sync.
        tableBody.updatePrimaryCellAlpha(alpha)
    }
}
