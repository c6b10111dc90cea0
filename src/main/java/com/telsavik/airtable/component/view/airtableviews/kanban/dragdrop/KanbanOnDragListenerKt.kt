@file:JvmName("KanbanOnDragListenerKt")

package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

import android.view.animation.Interpolator

/**
 * Time over which the drag scroll speed ramps up to its full value.
 */
internal const val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS = 2000

/**
 * Quintic ease-in: stays small until its input nears 1, e.g. 0.5 maps to 1/32.
 */
internal val dragScrollInterpolator =
    Interpolator { t ->
        t * t * t * t * t
    }
