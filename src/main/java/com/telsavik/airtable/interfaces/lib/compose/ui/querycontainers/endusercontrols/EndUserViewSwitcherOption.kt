/*
 * Holds one entry of an end-user view switcher: the canvas area it targets, its label, its icon
 * resource id and whether it is selected.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId

data class EndUserViewSwitcherOption(
	val canvasAreaId: LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId,
	val name: AndroidStringResource,
	val iconResId: Int,
	val isSelected: Boolean,
)
