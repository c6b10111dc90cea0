/*
 * Describes the kinds of item a record container can show. Title, description, child element and
 * button group items wrap page elements, while divider, tab row, spacer and section header items
 * mark structure. Every item exposes a string key.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Each subclass passes its key through this constructor. All of them except SectionHeader take the
 * key from the caller, and SectionHeader builds its own.
 */
internal sealed class ContentItem(
    open val key: String,
) {
    data class RecordContainerTitle(
        val title: PageElement.CellEditor,
        override val key: String,
    ) : ContentItem(key)

    data class SectionDescription(
        override val key: String,
        val description: PageElement.Text,
    ) : ContentItem(key)

    data class SectionChildElement(
        override val key: String,
        val childElement: PageElement,
    ) : ContentItem(key)

    data class Divider(
        override val key: String,
    ) : ContentItem(key)

    data class SectionButtonGroup(
        override val key: String,
        val callToActions: List<PageElement.Button>,
    ) : ContentItem(key)

    data class ContainerSectionTabRow(
        override val key: String,
    ) : ContentItem(key)

    data class BottomSpacer(
        override val key: String,
    ) : ContentItem(key)

    /**
     * The key is the prefix section-header- followed by the element id's string form, so two
     * headers for the same element id get equal keys.
     */
    data class SectionHeader(
        val forSectionPageElementId: LayoutNodeId.PageElementId,
        val title: String,
    ) : ContentItem(key = "section-header-$forSectionPageElementId")
}
