/*
 * Turns a button page element whose action adds a linked (foreign) row into a UI state for
 * rendering. Subscribe hands a config to configSubscriber, and its configStream drives uiState.
 * For each config, the row ID is resolved from rowIdOutputs. The view model then combines four
 * repository and permission streams into one of three outcomes: Unsupported, DisabledError or
 * Ready. Subscribe must be called before uiState holds anything other than null.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ButtonErrorMessage
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.delegates.ForeignKeyJsonConversionDelegate
import com.telsavik.airtable.model.lib.interfaces.PageElement
import com.telsavik.airtable.model.lib.interfaces.buttons.ButtonPageElementAction
import com.telsavik.airtable.model.lib.interfaces.buttons.RowPageElementEmbeddedFormButton
import com.telsavik.airtable.model.lib.interfaces.buttons.pageIdIfEnabled
import com.telsavik.airtable.type.provider.ForeignKeyColumnTypeProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * The repositories and delegates are used only inside the uiState pipeline and are not kept as
 * fields.
 */
class AddForeignRowButtonPageElementViewModel @Inject constructor(
    tableRepository: TableRepository,
    columnRepository: ColumnRepository,
    rowRepository: RowRepository,
    foreignKeyJsonConversionDelegate: ForeignKeyJsonConversionDelegate,
    permissionsManager: PermissionsManager,
) : ViewModel() {
    /**
     * This is the single source of configuration, and every change to it restarts the pipeline
     * below.
     */
    private val configSubscriber = ViewModelConfigurationSubscriber<AddForeignRowButtonPageElementConfig>()

    /**
     * Because of flatMapLatest, a new config cancels the streams built for the previous one, so
     * state from an old row or button is never emitted after a switch.
     */
    val uiState: StateFlow<AddForeignRowButtonPageElementUiState?> = configSubscriber.configStream.flatMapLatest { config ->
        val buttonElement = config.buttonElement
        val action = buttonElement.action
        // This view model also accepts buttons with other actions and reports them as Unsupported
        // instead of failing.
        if (action !is ButtonPageElementAction.AddForeignRow) {
            flowOf(AddForeignRowButtonPageElementUiState.Unsupported(buttonElement))
        } else {
            // The row comes from another element's output. If that output has not produced a row
            // yet, the button is disabled with INVALID_INPUT and no repository streams are opened.
            val rowId = config.rowIdOutputs[action.foreignRow.outputId] ?: return@flatMapLatest flowOf(
                AddForeignRowButtonPageElementUiState.DisabledError(buttonElement, ButtonErrorMessage.INVALID_INPUT),
            )
            // The result is the embedded form's page ID only when the button is a CreateRow
            // embedded form and pageIdIfEnabled returns one; in every other case it is null.
            val createRowEmbeddedForm = ((action.embeddedFormButton as? RowPageElementEmbeddedFormButton.CreateRow)
                ?.let { { it.pageIdIfEnabled() } } ?: { null })()
            // combine emits only after all four streams have emitted at least once. It then
            // re-evaluates whenever any of them changes.
            combine(
                // Get the primary column ID for the table that we are adding a record to
                tableRepository.streamPrimaryColumnId(
                    applicationId = config.applicationId,
                    tableId = action.tableId,
                ),
                // Get the column that has the foreign key relationship
                columnRepository.streamColumnById(
                    applicationId = config.applicationId,
                    columnId = action.foreignColumnId,
                ),
                rowRepository.streamCellValue(
                    applicationId = config.applicationId,
                    rowId = rowId,
                    columnId = action.foreignColumnId,
                ),
                permissionsManager.streamUserCellPermissionInApplication(
                    applicationId = config.applicationId,
                    pageBundleId = config.pageBundleId,
                    tableId = action.foreignRow.tableId,
                    columnId = action.foreignColumnId,
                    isElementReadOnly = false,
                ),
            ) { primaryColumnId, foreignKeyColumn, cellValue, permissionLevel ->
                val isMultiRecordLink =
                    foreignKeyColumn.typeOptions?.relationship == "many"
                // Edit permission is checked on the foreign-key column in the foreign row's table,
                // not on the table receiving the new record.
                val hasPermission = permissionLevel.can(PermissionLevel.EDIT)
                val foreignRecords =
                    foreignKeyJsonConversionDelegate.getForeignRecordsForDisplayOnlyWithDanglingCheck(cellValue)

                // variantCanLinkRow is fixed to true, so eligibility depends only on permission,
                // the relationship type, the current links and dangling records.
                val isEligibleToAddOnFind = ForeignKeyColumnTypeProvider.isEligibleToLinkNewRecord(
                    userCanEdit = hasPermission,
                    variantCanLinkRow = true,
                    canLinkMultipleRecords = isMultiRecordLink,
                    currentRecordsAreEmpty = foreignRecords.foreignRecords.isEmpty(),
                    hasDanglingRecords = foreignRecords.hasDanglingRecords,
                )

                // Permission is checked first. A user without edit rights therefore sees
                // NO_PERMISSION_TO_ADD_RECORDS even when eligibility would also fail.
                if (!hasPermission) {
                    AddForeignRowButtonPageElementUiState.DisabledError(
                        buttonElement,
                        ButtonErrorMessage.NO_PERMISSION_TO_ADD_RECORDS,
                    )
                } else if (!isEligibleToAddOnFind) {
                    // Any other ineligibility is reported as CANNOT_ADD_MULTIPLE_ROWS.
                    AddForeignRowButtonPageElementUiState.DisabledError(
                        buttonElement,
                        ButtonErrorMessage.CANNOT_ADD_MULTIPLE_ROWS,
                    )
                } else {
                    // Ready carries everything needed to add and link the record, including the
                    // optional create-record page.
                    AddForeignRowButtonPageElementUiState.Ready(
                        element = buttonElement,
                        action = action,
                        rowId = rowId,
                        canLinkMultipleRecords = isMultiRecordLink,
                        createRecordPageId = createRowEmbeddedForm,
                        primaryColumnId = primaryColumnId,
                    )
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )

    @Composable
    fun Subscribe(
        applicationId: ApplicationId,
        pageId: PageId,
        pageBundleId: PageBundleId,
        formPageId: PageId?,
        entryIdentifier: String,
        buttonElement: PageElement.Button,
        rowIdOutputs: Map<PageElementOutputId, RowId>,
    ) {
        // formPageId is passed through as entryPageId.
        configSubscriber.Subscribe(
            AddForeignRowButtonPageElementConfig(
                applicationId = applicationId,
                pageId = pageId,
                pageBundleId = pageBundleId,
                entryPageId = formPageId,
                entryIdentifier = entryIdentifier,
                buttonElement = buttonElement,
                rowIdOutputs = rowIdOutputs,
            ),
        )
    }
}
