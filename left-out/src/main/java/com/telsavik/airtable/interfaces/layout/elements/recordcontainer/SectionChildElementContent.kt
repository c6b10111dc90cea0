/*
 * Lays out one section child element as a page element layout node, inset on both sides by the
 * large spacing.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode

internal class SectionChildElementContent(
    private val item: ContentItem.SectionChildElement,
) {
    @Composable
    operator fun invoke() {
        PageElementLayoutNode(
            node = item.childElement,
            modifier = Modifier
                .padding(
                    horizontal = Spacing.large,
                    vertical = 0.dp
                )
        )
    }
}
