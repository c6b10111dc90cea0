/*
 * Shows a record container's title by composing the inner title content with the cell editor
 * column-name local set to false.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.telsavik.airtable.interfaces.lib.compose.ui.LocalInterfaceDisplayCellEditorColumnNameContext

internal class RecordContainerTitleContent(
    private val item: ContentItem.RecordContainerTitle,
) {
    @Composable
    operator fun invoke() {
        // We don't want to display the column name within the cell editor
        CompositionLocalProvider(
            LocalInterfaceDisplayCellEditorColumnNameContext provides false,
        ) {
            // The inner content is built on each composition and invoked at once, so it sees the
            // overridden local.
            RecordContainerTitleInnerContent(item)()
        }
    }
}
