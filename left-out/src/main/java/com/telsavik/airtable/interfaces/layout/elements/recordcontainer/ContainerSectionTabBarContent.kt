/*
 * Emits one AnchorTab per section anchor, in list order, highlighting the one whose position
 * equals selectedTabIndex.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.runtime.Composable

internal class ContainerSectionTabBarContent(
    private val sectionAnchors: List<SectionAnchorTab>,
    private val selectedTabIndex: Int,
    private val onTabIndexClick: (anchorIndex: Int, offset: Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        sectionAnchors.forEachIndexed { index, tab ->
            val selected = index == selectedTabIndex
            AnchorTab(
                tab,
                onClick = { onTabIndexClick(index, tab.index) },
                isSelected = selected,
            )
        }
    }

}
