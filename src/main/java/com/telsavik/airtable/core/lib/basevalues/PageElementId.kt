package com.telsavik.airtable.core.lib.basevalues

/**
 * The page element id of a layout node, under its top-level name.
 */
typealias PageElementId = LayoutNodeId.PageElementId
