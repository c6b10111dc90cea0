/*
 * Wraps RowActivityScreen for one row in a base and uses the model's loaded state to decide
 * whether comments are shown. The ids go to the model as a Config, its state flow is collected
 * with lifecycle awareness, and LoadableContent draws the screen only once that state is loaded.
 */
package com.telsavik.airtable.activity.rowactivity

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.common.ui.compose.component.utils.LoadableContent
import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.feat.rowactivity.RowActivityScreen
import com.telsavik.airtable.feat.rowactivity.RowActivityScreenCallbacks

/**
 * The model defaults to a scoped view model, so a caller can pass its own instance instead.
 */
@Composable
internal fun InBaseRowActivityScreen(
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    navigationCallbacks: RowActivityScreenCallbacks,
    model: InBaseRowActivityViewModel = scopedViewModel(),
) {
    // Called before the state is collected, this hands the model the current row's ids as one
    // Config value.
    model.ConfigurationListener(InBaseRowActivityViewModel.Config(applicationId, tableId, rowId))

    // LoadableContent decides only from the loading state in model; uiState below is the loaded
    // InBaseRowActivityUiState.
    LoadableContent(
        state = model.state.collectAsStateWithLifecycle().value,
        loadedContent = { uiState: InBaseRowActivityUiState ->
            RowActivityScreen(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                showComments = uiState.hasCommentPermission,
                callbacks = navigationCallbacks
            )
        },
    )
}
