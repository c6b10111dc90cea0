/*
 * Draws a canvas-area layout node by handing its canvasId to the LayoutNode composable, with a
 * Sentry tag added.
 */
package com.telsavik.airtable.interfaces.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.model.lib.interfaces.LayoutNode

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun CanvasAreaLayoutNode(
    node: LayoutNode.PageLayoutCanvasArea,
    modifier: Modifier = Modifier,
) {
    // The tag comes first and the caller's modifier is chained after it, so the default empty
    // Modifier adds nothing beyond the tag.
    LayoutNode(
        node.canvasId,
        modifier = Modifier.sentryTag("CanvasAreaLayoutNode").then(modifier)
    )
}
