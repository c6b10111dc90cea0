/*
 * Shows a record's linked-record cell in a bottom sheet as a list of record cards, with a centred
 * message when the cell is empty and a button for linking another record. onCreateView builds the
 * views, then feeds cell values in from two sources: the data manager's callback and a stream of
 * the cell's value from the row repository. Both sources end in the private
 * updateCellValue(JsonElement), which refreshes the adapter, switches between list and empty
 * message, and recolours the link button. canLinkRecords decides whether linking is allowed by
 * combining edit permission with the single-record relationship rule. The data-manager
 * registration made in onCreateView is removed in onDismiss.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.utils.getActivity
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsAdapter
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsCardRecyclerView
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsDataManager
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignRecordsWithDanglingLinksCheck
import com.telsavik.airtable.model.lib.column.columndataproviders.LookupColumnDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer
import com.telsavik.airtable.usersession.MobileSessionManager

import javax.inject.Inject

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

class LinkedRecordsCellEditBottomSheet :
    RecordCellEditBottomSheetFragment() {
    // Injected properties of this class are set when legacyInject() is being called
    @Inject
    lateinit var foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider
    /**
     * Filled in by legacyInject; like any lateinit property, reading it before injection throws.
     */
    @Inject
    lateinit var linkedRecordsDataManager: LinkedRecordsDataManager
    @Inject
    lateinit var sessionManager: MobileSessionManager

    /**
     * These stay null until onCreateView runs, and recyclerView and adapter stay null for good
     * when the host activity is not an AirtableBaseActivity, so every use goes through a null-safe
     * call.
     */
    private var recyclerView: LinkedRecordsCardRecyclerView? = null
    private var adapter: LinkedRecordsAdapter? = null
    private var noRecordsMessage: TextView? = null
    private var linkRecordButton: TextView? = null
    /**
     * Both colours are resolved in onCreateView and stay 0 until then; updateLinkButtonState picks
     * one of them.
     */
    private var defaultButtonTextColor: Int = 0
    private var invalidButtonTextColor: Int = 0

    /**
     * Falls back to RowUnit.RECORD when the column, its type options or the foreign table id is
     * null, or when the map has no entry for that id.
     */
    private val foreignTableRowUnit: RowUnit get() = tableIdToRowUnit.getOrDefault(column?.typeOptions?.foreignTableId, RowUnit.RECORD)
    /**
     * Recomputed on every read, so it follows the latest tableIdToRowUnit map.
     */
    private val linkToRecordText: String get() = requireContext().getRowUnitString(RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_GRID, foreignTableRowUnit)

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion requires the base class to return a layout here.
        val layout = super.onCreateView(inflater, container, savedInstanceState)!!
        defaultButtonTextColor = ContextCompat.getColor(requireContext(), R.color.aero_hyperlink_primary)
        invalidButtonTextColor = ContextCompat.getColor(requireContext(), R.color.text_disabled)
        // The empty-state view is created without text; its text is set only in
        // onTableIdToRowUnitUpdated.
        noRecordsMessage = TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = resources.getDimensionPixelSize(R.dimen.padding_large)
            setPadding(padding, padding, padding, padding)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        }
        linkRecordButton = layout.findViewById(R.id.secondary_link)
        (context?.getActivity() as? AirtableBaseActivity)?.let { airtableActivity ->
            recyclerView = LinkedRecordsCardRecyclerView(
                activityContext = airtableActivity,
                foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
                columnTypeProviderFactory = columnTypeProviderFactory,
                navigator = navigator,
                blanket = applicationRepository.activeAppBlanket,
                applicationId = applicationRepository.getActiveApplicationId(),
                tableId = recordDetails.tableId.assertModelIdType(TableId::class.java),
                rowId = recordDetails.rowId.assertModelIdType(RowId::class.java),
                columnId = recordDetails.columnId.assertModelIdType(ColumnId::class.java),
                columnTypeOptions = column?.typeOptions,
                callback = getCallback()
            )
            // The empty message is added before the list; updateCellValue keeps exactly one of the
            // two visible.
            childWrapper?.let { wrapper ->
                val padding = wrapper.resources.getDimensionPixelSize(R.dimen.padding_large)
                wrapper.setPadding(padding, padding, padding, padding)
                wrapper.addView(noRecordsMessage)
                wrapper.addView(recyclerView)
            }
            // Captured so that updatePermissions and updateCellValue can reach the adapter without
            // going through the recycler.
            adapter = recyclerView?.adapter as LinkedRecordsAdapter
            updateCellValue()
        }

        // The click handler calls onClickLinkRecord with its default argument, so eligibility is
        // worked out again from the current cellValue at the moment of the tap.
        setupSecondaryLink(linkToRecordText) { onClickLinkRecord() }
        // Registers only this record's single column; the callback redraws from the stored
        // cellValue rather than from data it receives.
        linkedRecordsDataManager.register(
            flowCollector = this@LinkedRecordsCellEditBottomSheet,
            tableId = recordDetails.tableId,
            rowId = recordDetails.rowId,
            columnIds = listOf(recordDetails.columnId)
        ) {
            updateCellValue()
        }

        // A null emission is turned into JsonNull so that the private overload always gets a
        // non-null element.
        collectWhileStarted(
            flow = rowRepository.streamCellValue(
                applicationRepository.getActiveApplicationId(),
                recordDetails.rowId.assertModelIdType(RowId::class.java),
                recordDetails.columnId.assertModelIdType(ColumnId::class.java)
            ),
            action = { jsonElement -> updateCellValue(jsonElement ?: JsonNull) }
        )

        // Called only after register above, so the callback is in place when the manager is told
        // the parent table's data is ready.
        linkedRecordsDataManager.onParentTableDataReady()
        updatePermissions()
        return layout
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Undoes the register call made in onCreateView.
        linkedRecordsDataManager.unregister()
    }

    /**
     * Redraws from the cellValue the base class holds.
     */
    override fun updateCellValue() {
        updateCellValue(cellValue)
    }

    override fun updatePermissions() {
        super.updatePermissions()
        // Read once so that the adapter, the button visibility and the eligibility check all use
        // the same value.
        val userCanEdit = userCanEdit
        adapter?.setCanEdit(canEdit = userCanEdit)
        linkRecordButton?.visibility = if (userCanEdit) View.VISIBLE else View.GONE
        // The expand button is left-aligned next to the visible link button, and centred when it
        // is the only button shown.
        expandRecordButton?.gravity = if (userCanEdit) Gravity.START else Gravity.CENTER
        updateLinkButtonState()
    }

    override fun onTableIdToRowUnitUpdated() {
        super.onTableIdToRowUnitUpdated()
        recyclerView?.updateTableIdToRowUnit(tableIdToRowUnit)
        // Relabels the link button, because its text depends on the foreign table's row unit.
        secondaryLink?.text = linkToRecordText
        noRecordsMessage?.text = context?.getRowUnitString(RowUnitStringsResource.LINKED_RECORD_EMPTY_STATE, foreignTableRowUnit)
    }

    /**
     * Shared end point for both update paths: the adapter gets the full result, including the
     * dangling-link information, while only the emptiness of foreignRecords decides which view is
     * shown.
     */
    private fun updateCellValue(cellValue: JsonElement) {
        val foreignRecordsFromCellValue = getForeignRecordsFromCellValue(cellValue)
        val foreignKeyRecordIds = foreignRecordsFromCellValue.foreignRecords
        adapter?.updateForeignRecords(foreignRecordsFromCellValue)
        // For example, an empty foreignRecords list hides the recycler and shows the empty-state
        // message.
        val hasForeignKeyRecordIds = foreignKeyRecordIds.isNotEmpty()
        recyclerView?.visibility = if (hasForeignKeyRecordIds) View.VISIBLE else View.GONE
        noRecordsMessage?.visibility = if (hasForeignKeyRecordIds) View.GONE else View.VISIBLE
        // Passes the result already computed, so the cell value is not parsed a second time.
        updateLinkButtonState(foreignRecordsFromCellValue)
    }

    private fun getForeignRecordsFromCellValue(cellValue: JsonElement): ForeignRecordsWithDanglingLinksCheck {
        // Lookup values are flattened before parsing; every other column type, including a null
        // column, is passed through unchanged.
        val foreignKeyCellValue = when (column?.type) {
            ColumnType.LOOKUP -> LookupColumnDataProvider.flatMapLookupCellValue(cellValue)
            else -> cellValue
        }
        return foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnlyWithDanglingCheck(foreignKeyCellValue)
    }

    /**
     * The default argument is evaluated on each call, so callers with no parsed result get one
     * built from the current cellValue.
     */
    private fun updateLinkButtonState(foreignKeyRecordIds: ForeignRecordsWithDanglingLinksCheck = getForeignRecordsFromCellValue(cellValue)) {
        linkRecordButton?.setTextColor(
            if (foreignKeyRecordIds.canLinkRecords()) defaultButtonTextColor else invalidButtonTextColor
        )
    }

    /**
     * When linking is not allowed, an error dialog is shown instead of navigating.
     */
    private fun onClickLinkRecord(currentCellValueForeignRecord: ForeignRecordsWithDanglingLinksCheck = getForeignRecordsFromCellValue(cellValue)) {
        if (currentCellValueForeignRecord.canLinkRecords()) {
            val activeApplicationId = applicationRepository.getActiveApplicationId()
            // The foreign table is resolved through the column repository for either a foreign-key
            // field or a lookup field; a null result becomes an empty string.
            val foreignTableIdOrLookupField = with(ForeignKeyDetailViewRenderer) { columnRepository.getTableIdOfForeignKeyOrLookupField(activeApplicationId, recordDetails.columnId) }.orEmpty()
            // A missing table gives an empty title rather than an error.
            val foreignTableName = tableRepository.getTable(activeApplicationId, foreignTableIdOrLookupField.assertModelIdType(TableId::class.java))?.name.orEmpty()
            // Navigation happens only when an activity can be reached from the context.
            context?.getActivity()?.let { activity ->
                navigator.start(
                    activity,
                    IntentKey.LinkForeignKey(
                        applicationId = activeApplicationId,
                        tableId = recordDetails.tableId.assertModelIdType(TableId::class.java),
                        rowId = recordDetails.rowId.assertModelIdType(RowId::class.java),
                        columnId = recordDetails.columnId.assertModelIdType(ColumnId::class.java),
                        foreignTableId = foreignTableIdOrLookupField.assertModelIdType(TableId::class.java),
                        title = foreignTableName,
                    )
                )
            }
        } else {
            val errorMessage = when {
                // The dangling-records message is chosen ahead of the plain one-record message.
                currentCellValueForeignRecord.hasDanglingRecords ->  requireContext().getRowUnitString(
                    RowUnitStringsResource.LINKED_RECORDS_ONLY_LINK_ONE_WITH_DANGLING_RECORDS,
                    foreignTableRowUnit,
                )
                else -> requireContext().getRowUnitString(
                    RowUnitStringsResource.LINKED_RECORDS_ONLY_LINK_ONE,
                    foreignTableRowUnit,
                )
            }
            ErrorDialogUtils.showErrorDialog(
                context = requireContext(),
                message = errorMessage
            )
        }
    }

    /**
     * With userCanEdit false the result is false whatever the relationship. With userCanEdit true
     * and a relationship other than "one", including a null one, the result is true. Only when the
     * relationship is exactly "one" does the result depend on
     * isEligibleToLinkForSingleLinkedRecordColumn.
     */
    private fun ForeignRecordsWithDanglingLinksCheck.canLinkRecords(): Boolean {
        val columnAllowsOnlyOneRecord = column?.typeOptions?.relationship == "one"
        return userCanEdit && (!columnAllowsOnlyOneRecord || isEligibleToLinkForSingleLinkedRecordColumn())
    }

    companion object {
        const val TAG = "LinkedRecordsCellEditBottomSheet"

        /**
         * Returns the new sheet, or null when a fragment with TAG is already attached, so repeated
         * calls do not stack sheets.
         */
        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
        ): LinkedRecordsCellEditBottomSheet? {
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                return LinkedRecordsCellEditBottomSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        // Every sheet shown through this method is flagged for the faster
                        // cell-edit mode.
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    }
                    // Shows the sheet under TAG, the same tag checked above.
                    show(supportFragmentManager, TAG)
                }
            }
            return null
        }
    }
}
