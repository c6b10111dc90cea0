package com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import kotlin.math.roundToInt

/**
 * Replication of [RTLSupportedDividerItemDecoration], but adapted for drawing a background and mask for the primary
 * field column.
 */
class GridTableRecordRowItemDecoration(
    context: Context,
    private val isRTL: Boolean,
    private val primaryFieldRowHeight: Int
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.aero_border_subtle)
    }

    private val backgroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.background)
    }

    private val dividerSize = context.resources.getDimensionPixelSize(R.dimen.divider)
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The last adapter item gets no offset, so no trailing gap appears after the final column.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            return
        }
        // In RTL the divider sits on the child's left edge, so the offset reserves space there
        // instead of on the right.
        if (isRTL) {
            outRect.left = dividerSize
        } else {
            outRect.right = dividerSize
        }
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager ?: return
        c.save()
        val height = parent.height
        val top = 0

        // Draw divider for each decorated child, except the last one.
        (0 until parent.childCount - 1).forEach { i ->
            val child = parent.getChildAt(i)
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)

            // Defined the outlines for the divider and the "mask" box to draw.
            // The mask covers the primary field row's height at the top, so the divider only spans from the bottom
            // of the primary field row to the bottom of the parent.

            val decorationLeft: Int
            val decorationRight: Int

            // Adding the child's horizontal translation keeps the divider attached to the child
            // while it animates.
            val translateOffsetX = child.translationX.roundToInt()
            if (isRTL) {
                decorationLeft = bounds.left + translateOffsetX
                decorationRight = decorationLeft + dividerSize
            } else {
                decorationRight = bounds.right + translateOffsetX
                decorationLeft = decorationRight - dividerSize
            }

            // The divider runs from the bottom of the primary field row to the bottom of the
            // parent.
            val decorrationOutline = Rect(decorationLeft, primaryFieldRowHeight, decorationRight, height)
            // This box covers the top strip, from zero to the primary field row height, in the
            // background color.
            val coverOutline = Rect(decorationLeft, top, decorationRight, primaryFieldRowHeight)

            // Draw the divider and the mask box
            c.drawRect(decorrationOutline, dividerPaint)
            // Drawn after the divider so the background box hides anything beneath it in the
            // primary field row band.
            c.drawRect(coverOutline, backgroundPaint)
        }
        // Balances the save above so canvas state changes do not leak to later drawing.
        c.restore()
    }
}
