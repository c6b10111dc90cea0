/*
 * Shows a full-canvas page element: a Box fills the space it is given, aligns content to the top
 * start and holds the LayoutNode for the node's elementId.
 */
package com.telsavik.airtable.interfaces.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.model.lib.interfaces.LayoutNode

import io.sentry.compose.SentryModifier.sentryTag

@Composable
internal fun FullCanvasElementLayoutNode(
    node: LayoutNode.PageLayoutFullCanvasElement,
    modifier: Modifier,
) {
    // fillMaxSize is added after the caller's modifier, and the Sentry tag comes before both.
    Box(
        modifier = Modifier.sentryTag("FullCanvasElementLayoutNode").then(modifier.fillMaxSize()),
        contentAlignment = Alignment.TopStart,
    ) {
        LayoutNode(node.elementId)
    }
}
