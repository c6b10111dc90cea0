package com.telsavik.airtable.type.provider.renderer.compose.detail.select

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.model.lib.api.SelectChoice
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Compose wrapper for SelectFieldComposeBottomSheet with at most one selected choice.
 *
 * @param selectedId Currently selected choice ID
 * @param selectChoices List of available choices
 * @param isSearchVisible Whether the search bar is visible in the bottom sheet
 * @param titleText Title text to display in the bottom sheet
 * @param isMultiSelect Whether to allow multiple selections
 * @param selectFieldCallbacks Callbacks for select field actions
 * @param isReadOnly Whether the bottom sheet is read-only
 * @param dismissBottomSheet Callback to dismiss the bottom sheet
 * @param modifier Modifier to apply
 */
@Composable
public fun SingleSelectBottomSheetContent(
    selectedId: String?,
    selectChoices: List<SelectChoice>,
    isSearchVisible: Boolean,
    titleText: String,
    isMultiSelect: Boolean,
    selectFieldCallbacks: SelectFieldCallbacks,
    isReadOnly: Boolean = false,
    disableColors: Boolean = false,
    dismissBottomSheet: () -> Unit,
    modifier: Modifier
) {
    // Adapts a single id to the set-based sheet shared by the select pickers.
    SelectFieldComposeBottomSheet(
        closeBottomSheetEditor = dismissBottomSheet,
        titleText = titleText,
        selectChoices = selectChoices,
        selectedIds = selectedId?.let { setOf(it) } ?: emptySet(),
        disableColors = disableColors,
        allowChoiceCreation = !isReadOnly,
        closeBottomSheetIfNewColorIsSelected = true,
        selectFieldCallbacks = selectFieldCallbacks,
        modifier = Modifier.sentryTag("SingleSelectBottomSheetContent").then(modifier),
        isReadOnly = isReadOnly
    )
}
