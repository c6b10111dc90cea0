/*
 * Renders the filter bottom sheet for a multi-collaborator column by wrapping a searchable
 * collaborator picker in a filter container. The starting selection is read from the cell value's
 * JSON array into a set of ids. Both picker callbacks change that one set and then report the
 * whole selection through onFilterApplied. Clearing the filter goes straight to
 * callbacks.onFilterCleared.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator

import com.telsavik.airtable.common.ui.compose.testdata.previewDummy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.FilterBottomSheetContainer
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.columntypes.callbacks.BottomSheetFilterViewCallbacks
import com.telsavik.airtable.interfaces.context.LocalInterfaceApplicationId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

@Composable
fun MultiCollaboratorFilterBottomSheetContent(
    initialValue: CellValueWithUpdateSource,
    columnName: String,
    filterOperator: Int,
    columnId: ColumnId,
    modifier: Modifier = Modifier,
    callbacks: BottomSheetFilterViewCallbacks
) {
    // With no interface application id in the composition, the function returns before emitting
    // anything, so the sheet shows nothing.
    val interfaceApplicationId = LocalInterfaceApplicationId.current?.value ?: return

    // For example, a value of ["usrA","usrB"] gives the set {usrA, usrB}, and a null value gives
    // an empty set.
    val initialCollaborators = initialValue.value?.asJsonArray?.map { it.asString }?.toMutableSet() ?: mutableSetOf()

    FilterBottomSheetContainer(
        onFilterCleared = callbacks::onFilterCleared,
        modifier = modifier,
        columnName = columnName,
        filterOperator = filterOperator,
    ) {
        SearchableCollaboratorBottomSheetContent(
            baseId = interfaceApplicationId,
            columnId = columnId,
            allowSavedViews = true,
            allowMultipleSelection = true,
            columnName = columnName,
            cellValue = initialValue,
            false,
            setCollaboratorForCell = { collaborator ->
                collaborator.id?.let {
                    // Adding an id that is already selected leaves the set unchanged, but
                    // onFilterApplied still fires with the same list.
                    initialCollaborators.add(it)
                    callbacks.onFilterApplied(value = initialCollaborators.toList())
                }
            },
            removeCollaboratorFromCell = { collaborator ->
                collaborator.id?.let {
                    // Removing an id that is not selected also still reports the unchanged list.
                    initialCollaborators.remove(it)
                    callbacks.onFilterApplied(value = initialCollaborators.toList())
                }
            },
            onClearSearchRequested = { },
            displaySelfPillAsFirstRow = true,
            modifier = Modifier
        )
    }
}

@Preview
@Composable
fun MultiCollaboratorFilterBottomSheetContentPreview() {
    val initialValue = CellValueWithUpdateSource()
    // The preview passes dummy callbacks and an empty column id.
    MultiCollaboratorFilterBottomSheetContent(
        initialValue = initialValue,
        columnName = "Collabs",
        filterOperator = R.string.filter_operator_is,
        columnId = ColumnId(""),
        callbacks = previewDummy(),
    )
}
