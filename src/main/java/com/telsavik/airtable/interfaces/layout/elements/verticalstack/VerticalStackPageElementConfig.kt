/*
 * Bundles the page-wide basic config with the vertical stack element it belongs to, as one value
 * compared by equality.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack

import com.telsavik.airtable.interfaces.context.BasicPageConfig
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal data class VerticalStackPageElementConfig(
    val basicPageConfig: BasicPageConfig,
    val element: PageElement.VerticalStack
)
