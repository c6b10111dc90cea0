/*
 * Renders a single entry of a lazy list of foreign rows as a clickable record card. invoke looks
 * up the item at the index and reports that index to onIndexShown each time the entry enters
 * composition. It then draws the card inside a view-model scope. Tapping the card hands the whole
 * item to onLinkNewRecordClicked.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.telsavik.airtable.composescope.ViewModelScopeOwner
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.uimodels.ForeignRowWithTitle

internal class ForeignRowsItemContentLambda(
   private val items: List<ForeignRowWithTitle>,
   private val onIndexShown: (Int) -> Unit,
   private val viewModelScopeOwner: ViewModelScopeOwner,
   private val onLinkNewRecordClicked: (ForeignRowWithTitle) -> Unit,
   private val applicationId: String,
   private val orderedVisibleColumnIds: List<ColumnId>,
   private val foreignTableId: String,
)  {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must be within items, or this throws; the list must match the item count given
        // to the lazy list.
        val item = items[index]
        LaunchedEffect(Unit) {
            onIndexShown(index)
        }
        // Keying the scope by rowId gives each row its own scope, even when rows shift to other
        // indices.
        viewModelScopeOwner.KeyedViewModelScope(item.rowId) {
            RecordCard(
                rowName = "",
                row = item.row,
                applicationId = applicationId,
                orderedVisibleColumnIds = orderedVisibleColumnIds,
                foreignTableId = foreignTableId,
                modifier = Modifier.clickable { onLinkNewRecordClicked(item) },
                customCornerRadius = null,
            )
        }
    }

}
