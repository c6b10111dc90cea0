/*
 * Draws one cell of a lazy grid of attachment previews, passing the grid's item scope and index in
 * and forwarding clicks to the given callback.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class AttachmentItemContent(
    private val items: List<Any?>,
    private val onAttachmentClick: (UiAttachmentPreview) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be below items.size, or this throws.
        val item = items[index]
        // Throws ClassCastException if the list holds anything other than UiAttachmentPreview.
        item as UiAttachmentPreview
        // animateItemPlacement exists only inside LazyGridItemScope, so with(scope) brings it in
        // to animate the cell when its grid position changes.
        AttachmentPreview(
            modifier = Modifier
                .then(with(scope) { Modifier.animateItemPlacement() }),
            attachment = item,
            onAttachmentClick = onAttachmentClick,
        )
    }
}
