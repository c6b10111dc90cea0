package com.telsavik.airtable.interfaces.layout.elements.dashboard

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource

/**
 * Defaults give an empty description and Loading, used as the initial value before any config
 * arrives.
 */
internal data class BigNumberPageElementUiState(
    val descriptionText: DisplayableStringResource = DisplayableStringResource.Empty,
    val summaryState: BigNumberPageElementSummaryState = BigNumberPageElementSummaryState.Loading
)
