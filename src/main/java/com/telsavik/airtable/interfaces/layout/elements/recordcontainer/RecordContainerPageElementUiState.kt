/*
 * Models a record container element as loading, unsupported or loaded. The loaded state flattens
 * everything into one keyed item list: the title, an optional section tab row, then each section's
 * header, description, children and buttons. Sections are separated by dividers and the list ends
 * with a spacer. Anchor tabs are derived from that list, each pointing at its section header's
 * position.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.annotation.VisibleForTesting
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.interfaces.screens.rowactivity.InterfaceRowActivityNavArgs
import com.telsavik.airtable.model.lib.interfaces.PageElement

internal sealed interface RecordContainerPageElementUiState {
    data class Loaded(
        val title: PageElement.CellEditor,
        val containerCallToActions: List<PageElement.Button>,
        val sections: List<RecordContainerSection>,
        val rowCommentFeedScreenNavArgs: InterfaceRowActivityNavArgs?,
        val rowCommentCount: DisplayableStringResource?,
    ): RecordContainerPageElementUiState {
        // The first section is always anchorable, the others only when their title can be shown.
        @VisibleForTesting
        internal val anchorableSections = sections.filterIndexed { index, section ->
            index == 0 || section.canDisplayTitle
        }
        /**
         * Tabs need three or more anchorable sections; e.g. sections [untitled, untitled, titled]
         * leave two anchorable (the first and third), so no tab row is added.
         */
        val canShowSectionTabs = anchorableSections.size > 2
        val items = buildList {
            add(ContentItem.RecordContainerTitle(title, title.id.stringValue))
            if (canShowSectionTabs) {
                add(ContentItem.ContainerSectionTabRow("section-tabs-row"))
            }

            // The last section gets the bottom spacer instead of a divider; with no sections the
            // list holds only the title, and no tabs, since nothing is anchorable.
            sections.forEachIndexed { index, section ->
                addAll(section.buildContentItemsBySectionElement())

                if (index != sections.lastIndex) {
                    add(ContentItem.Divider(key = "section-${section.id}-divider"))
                } else {
                    add(ContentItem.BottomSpacer("bottom-spacer"))
                }
            }
        }

        /**
         * Computed on first access rather than at construction, since each tab looks up its
         * header's position in items.
         */
        val sectionAnchors: List<SectionAnchorTab> by lazy {
            if (!canShowSectionTabs) {
                listOf()
            } else {
                anchorableSections.map { it.buildAnchorTabElement() }
             }
        }

        /**
         * Items for one section in display order: header, description, one item per child element,
         * then the button group.
         */
        private fun RecordContainerSection.buildContentItemsBySectionElement() = buildList {
            if (canDisplayTitle) {
                add(
                    ContentItem.SectionHeader(
                        forSectionPageElementId = id,
                        title = title.orEmpty(),
                    )
                )
            }
            if (shouldDisplayDescription && description != null) {
                add(
                    ContentItem.SectionDescription(
                        key = "section-${id}-description",
                        description = description
                    )
                )
            }
            addAll(
                children.map { childElement ->
                    ContentItem.SectionChildElement(
                        key = "section-${id}-${childElement.id}",
                        childElement = childElement
                    )
                }
            )
            if (showCallToActions) {
                add(
                    ContentItem.SectionButtonGroup(
                        key = "section-${id}-CTAs",
                        callToActions = callToActions,
                    )
                )
            }
        }

        private fun RecordContainerSection.buildAnchorTabElement(): SectionAnchorTab = SectionAnchorTab(
            index = items.indexOfFirst {
                it is ContentItem.SectionHeader
                        && it.forSectionPageElementId == this.id
            }.coerceAtLeast(0),
            sectionName = title.takeIf { canDisplayTitle },
            sectionElementId = id
        )
    }

    data object Loading: RecordContainerPageElementUiState
    data object NotSupported: RecordContainerPageElementUiState
}
