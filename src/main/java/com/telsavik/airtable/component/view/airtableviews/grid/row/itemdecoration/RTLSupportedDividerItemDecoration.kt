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
 * This replicates [androidx.recyclerview.widget.DividerItemDecoration], so that it supports colors other than android.R.attr.listDivider.
 */
class RTLSupportedDividerItemDecoration(
    context: Context,
    private val isRTL: Boolean,
) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.aero_border_subtle)
    }
    private val dividerSize = context.resources.getDimensionPixelSize(R.dimen.divider)
    private val bounds = Rect()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The final item has no following divider, so it reserves no space.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            return
        }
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
        // Without a layout manager, decorated bounds cannot be measured, so nothing is drawn.
        val layoutManager = parent.layoutManager ?: return
        c.save()
        val height = parent.height
        // Draw divider for each decorated child, except the last one.
        (0 until parent.childCount - 1).forEach { i ->
            val child = parent.getChildAt(i)
            // Bounds include decoration and margins, so the divider lands inside the offset
            // reserved in getItemOffsets.
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)
            val dividerRect = Rect().also {
                // Vertical divider spanning the full height of the parent.
                it.top = 0
                it.bottom = height

                // Following the child's translation keeps the divider in step with animated or
                // dragged children.
                val translateOffsetX = child.translationX.roundToInt()
                if (isRTL) {
                    // Place divider at the left edge of each child.
                    it.left = bounds.left + translateOffsetX
                    it.right = it.left + dividerSize
                } else {
                    // Place divider at the right edge of each child.
                    it.right = bounds.right + translateOffsetX
                    it.left = it.right - dividerSize
                }
            }

            c.drawRect(dividerRect, dividerPaint)
        }
        c.restore()
    }
}
