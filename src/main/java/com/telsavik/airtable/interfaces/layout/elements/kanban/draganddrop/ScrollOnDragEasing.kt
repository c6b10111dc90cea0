package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.animation.core.EaseOut

/**
 * Scroll speed factor for how far the pointer is into a scroll zone, eased out so that speed
 * rises quickly at the zone's edge and levels off towards its end.
 */
internal fun easeOut(fraction: Float): Float = EaseOut.transform(fraction.coerceIn(0f, 1f))
