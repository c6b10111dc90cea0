/*
 * Supplies the drag shadow for a Kanban card: the card's own drawing, clipped to a rounded
 * rectangle whose height is capped at the maximum drag height.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.telsavik.airtable.R

internal class KanbanCardDragShadowBuilder(
    view: View,
    private val event: MotionEvent
) : View.DragShadowBuilder(view) {

    private val radius = view.resources.getDimension(R.dimen.record_item_card_radius)
    private val maxDragCardHeight = view.resources.getDimensionPixelSize(R.dimen.record_item_card_max_drag_height)

    /**
     * The touch point comes from the long-press event, whose coordinates are relative to the card,
     * so the finger stays at the same spot on the shadow as on the card.
     */
    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        shadowSize.set(view.width, getHeight())
        shadowTouchPoint.set(event.x.toInt(), event.y.toInt())
    }

    override fun onDrawShadow(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0f, 0f, view.width.toFloat(), getHeight().toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        view.draw(canvas)
    }

    private fun getHeight() = if (view.height > maxDragCardHeight) {
        maxDragCardHeight
    } else {
        view.height
    }
}
