/*
 * Groups the saved-state keys, options, sort and view-switcher state, update delegate and action
 * buttons for end-user controls into one value. A composition local exposes it, so nested
 * composables can read it without it being passed through every call.
 */
package com.telsavik.airtable.interfaces.layout

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.EndUserControlSavedStateKeys
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlOptions
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlSortState
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlUpdateDelegate
import com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols.EndUserControlViewSwitcherState
import com.telsavik.airtable.model.lib.interfaces.PageElement

data class EndUserControlsContext(
    val savedStateKeys: EndUserControlSavedStateKeys,
    val options: EndUserControlOptions,
    val sortState: EndUserControlSortState,
    val viewSwitcherState: EndUserControlViewSwitcherState,
    val updateCallbacks: EndUserControlUpdateDelegate,
    val actionButtons: List<PageElement.Button>,
)

/**
 * The default is null, so a reader with no provider above it gets null rather than an error and
 * must handle that case. The default structural equality policy means providing an equal instance
 * does not recompose readers.
 */
val LocalEndUserControlsContext = compositionLocalOf<EndUserControlsContext?> { null }
