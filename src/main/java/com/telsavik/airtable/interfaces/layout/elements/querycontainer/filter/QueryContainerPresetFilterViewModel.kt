package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.QueryContainerSavedStateKeys
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Pushes a fresh config into the view model from composition.
 */
@Composable
internal fun QueryContainerPresetFilterViewModel.ConfigurationListener(
    applicationId: ApplicationId,
    tableId: TableId,
    filter: PageElement.QueryContainer.QueryContainerPresetFilters,
    keys: QueryContainerSavedStateKeys,
    presetFilterUpdateDelegate: PresetFilterUpdateDelegate,
) {
    // Only changes to application, table or filter restart this effect; a new keys or delegate
    // alone is not passed on until one of those three changes.
    LaunchedEffect(applicationId, tableId, filter) {
        // Runs once on entry and again on each key change.
        setConfig(
            QueryContainerPresetFilterConfig(
                applicationId = applicationId,
                tableId = tableId,
                filter = filter,
                keys = keys,
                presetFilterUpdateCallbacks = presetFilterUpdateDelegate
            )
        )
    }
}
