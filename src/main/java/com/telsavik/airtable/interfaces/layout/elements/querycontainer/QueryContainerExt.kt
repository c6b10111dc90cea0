package com.telsavik.airtable.interfaces.layout.elements.querycontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.LayoutNode
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.PageLayout

/**
 * Resolves the root [PageElement] associated with a given layout node.
 *
 * This function takes a layout node ID and a page layout, and traverses the
 * layout hierarchy to find the actual [PageElement] that the layout node
 * represents.
 *
 * The resolution process works as follows:
 * 1. First looks up the layout node by its ID
 * 2. If the node is already a [PageElement], returns it directly
 * 3. If it's a [com.telsavik.airtable.model.lib.interfaces.LayoutNode.PageLayoutCanvasArea],
 *    follows the canvas reference and looks up that layout node
 * 4. If it's a [com.telsavik.airtable.model.lib.interfaces.LayoutNode.PageLayoutFullCanvasElement],
 *    extracts the element ID and looks up that layout node
 * 5. Any other node type resolves to null
 *
 * @param layoutNodeId The ID of the layout node to resolve
 * @param pageLayout The page layout containing the layout node hierarchy
 * @return The underlying [PageElement], or null if it couldn't be found
 */
fun resolveRootPageElement(
	layoutNodeId: LayoutNodeId,
	pageLayout: PageLayout,
): PageElement? {
	var current = pageLayout.layoutNodesById[layoutNodeId]
	// Each step follows one reference: a canvas area goes to its canvas node, and a full canvas
	// element goes to the node for its page element ID. The loop ends on a page element, on a
	// missing ID, or on any other node type.
	while (current != null && current !is PageElement) {
		// Unknown node types map to null, which ends the loop and makes the result null.
		val next = when (current) {
			is LayoutNode.PageLayoutCanvasArea -> {
				val contentId = current.canvasId
				pageLayout.layoutNodesById[contentId]
			}

			is LayoutNode.PageLayoutFullCanvasElement -> {
				val elementId = current.elementId
				val contentId = elementId
				pageLayout.layoutNodesById[contentId]
			}

			else -> null
		}
		current = next
	}
	// A null current gives null here; the safe cast also covers the case where the loop stopped on
	// a page element.
	return current as? PageElement
}

/**
 * composed is used so the theme colors can be read at composition time.
 */
fun Modifier.embeddedContainer() = composed {
	// Clip comes before border and both use the same rounded shape, so content is cut to the
	// rounded corners and the border follows that outline. Height is capped at 300 dp.
	this
		.heightIn(max = 300.dp)
		.background(AirtableTheme.colors.background.default)
		.clip(shape = RoundedCornerShape(CornerRadii.large))
		.border(
			width = 1.dp,
			color = AirtableTheme.colors.border.default,
			shape = RoundedCornerShape(CornerRadii.large)
		)
}
