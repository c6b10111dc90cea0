/*
 * Renders a record container's title as a cell editor page element, padded by the large spacing on
 * start, top and end with no bottom padding, and stretched to full width.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.interfaces.layout.elements.celleditor.CellEditorPageElement

internal class RecordContainerTitleInnerContent(
    private val item: ContentItem.RecordContainerTitle,
) {
    @Composable
    operator fun invoke() {
        CellEditorPageElement(
            element = item.title,
            modifier = Modifier.Companion
                .padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = 0.dp
                )
                .then(Modifier.Companion.fillMaxWidth())
        )
    }

}
