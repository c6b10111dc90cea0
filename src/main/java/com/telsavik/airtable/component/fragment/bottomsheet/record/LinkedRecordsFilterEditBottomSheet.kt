/*
 * Edits the list of linked records used as a filter value rather than a cell value. Arguments
 * arrive either from newInstance or from saved state and are stored in initialConfig. From that,
 * foreignRecords is copied as a mutable working list. The list shrinks through the card callbacks'
 * delete action and grows through records returned from the link-foreign-key activity. After each
 * change the list is published to an activity-scoped relay view model under the filter id.
 * Selections also re-render the cards through updateForeignRecords, as does every emission of the
 * row stream collected while the sheet is started.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.LinkForeignKeyActivityContract
import com.telsavik.airtable.activity.detail.LinkForeignKeyContractResult
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.ViewModelFactory
import com.telsavik.airtable.common.ui.lib.androidcore.companions.FragmentCompanionWithArguments
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterBottomSheetViewModel
import com.telsavik.airtable.component.fragment.bottomsheet.viewmodel.LinkedRecordsFilterRelayViewModel
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsAdapter
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsAdapterCallbacks
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsCardRecyclerView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.type.provider.renderer.record.ForeignKeyDetailViewRenderer.Companion.getTableIdOfForeignKeyOrLookupField
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import javax.inject.Inject

class LinkedRecordsFilterEditBottomSheet :
    RecordCellEditBottomSheetFragment() {

    @Inject
    lateinit var foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Fragment-scoped and built by the injected viewModelFactory, so it must not be touched before
     * injection; onCreate uses it only to request card data for the starting rows.
     */
    private val linkedRecordsFilterViewModel: LinkedRecordsFilterBottomSheetViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity through ownerProducer, so other fragments of that activity reach
     * the same instance and it outlives this sheet. This is the only route by which the edited
     * list leaves the sheet.
     */
    private val linkedRecordsFilterRelayViewModel: LinkedRecordsFilterRelayViewModel by viewModels(
        ownerProducer = { requireActivity() }
    ) { viewModelFactory }

    private lateinit var linkedRecordsCardRecyclerView: LinkedRecordsCardRecyclerView

    private lateinit var linkForeignKeyLauncher: ActivityResultLauncher<IntentKey.LinkForeignKey>

    // Mutable list to keep track of added/removed records.
    private val foreignRecords: MutableList<ForeignRecord> by lazy {
        // Being lazy, the copy is taken on first access, which must come after initialConfig is
        // assigned in onCreate; earlier access throws UninitializedPropertyAccessException. Edits
        // go to this list, never to the arguments list.
        initialConfig.foreignRecords.toMutableList()
    }

    /**
     * Assigned once in onCreate. Saved state is preferred over fragment arguments, and saved state
     * carries the edited list, so after recreation foreignRecords starts from the edits and not
     * from the original records.
     */
    private lateinit var initialConfig: LinkedRecordsFilterEditBottomSheetArgs

    companion object : FragmentCompanionWithArguments<LinkedRecordsFilterEditBottomSheet, LinkedRecordsFilterEditBottomSheetArgs> {
        /**
         * Used only for the saved-instance-state bundle; the launch arguments travel through the
         * companion's getFragmentArguments instead.
         */
        private const val KEY_ARGS = "key_args_LinkedRecordsFilterEditBottomSheet"

        fun newInstance(
            title: String,
            subtitle: String,
            filterId: String,
            tableId: String,
            foreignTableId: String,
            foreignTableRowUnit: RowUnit,
            columnId: String,
            foreignRecords: List<ForeignRecord>,
            applicationId: ApplicationId
        ): LinkedRecordsFilterEditBottomSheet {
            // Packs every parameter into one args object and hands it to the generic newInstance
            // overload of FragmentCompanionWithArguments.
            return newInstance(
                LinkedRecordsFilterEditBottomSheetArgs(
                    title = title,
                    subtitle = subtitle,
                    filterId = filterId,
                    tableId = tableId,
                    columnId = columnId,
                    foreignTableId = foreignTableId,
                    foreignTableRowUnit = foreignTableRowUnit,
                    foreignRecords = foreignRecords,
                    applicationId = applicationId,
                )
            )
        }
    }

    private val adapterCallbacks = object : LinkedRecordsAdapterCallbacks {
        override fun linkNewRecord() {

        }

        override fun openLinkedRecord(record: ForeignRecord) {
            // The target table is looked up from the column at tap time using the active
            // application id. If the lookup yields null, an empty string is passed on.
            navigator.navigateToRecordDetailView(
                context = requireContext(),
                tableId = columnRepository.getTableIdOfForeignKeyOrLookupField(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    columnId = initialConfig.columnId
                ).orEmpty(),
                rowId = record.foreignRowId,
                displayType = IntentKey.RecordDetail.DisplayType.LinkedRecord,
            )
        }

        override fun deleteRecordLink(record: ForeignRecord) {
            // Matches on foreignRowId, so every entry with that row id goes, duplicates included.
            // If nothing matches, the unchanged list is still published below.
            foreignRecords.removeIf { it.foreignRowId == record.foreignRowId }
            linkedRecordsFilterRelayViewModel.setLinkedRecordsOf(initialConfig.filterId, foreignRecords)
        }

        // Every card may be unlinked, since this edits a filter and not a record.
        override fun canDeleteRecordLink(): Boolean = true
    }

    private val linkedRecordsCardAdapter: LinkedRecordsAdapter
        get() = linkedRecordsCardRecyclerView.adapter as LinkedRecordsAdapter

    private fun updateForeignRecords() {
        // No record counts as dangling and the total is the local list size, since this edits a
        // filter value and not the cell.
        linkedRecordsCardAdapter.updateForeignRecords(foreignRecords = foreignRecords, hasDanglingRecords = false, totalRecordCount = foreignRecords.size)
    }

    override fun resetTitle() {
        // Do nothing here, see onCreateView for implementation
    }

    override fun resetSubtitle() {
        // Do nothing here, see onCreateView for implementation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate so the launcher exists again after recreation, when a
        // pending result is delivered to handleLinkForeignKeyContractResult.
        linkForeignKeyLauncher = registerForActivityResult(
            contract = LinkForeignKeyActivityContract(navigator),
        ) { result ->
            handleLinkForeignKeyContractResult(result)
        }
        // On API 33 and above the typed getParcelable is used; older levels fall back to the
        // deprecated form. A missing bundle entry drops through to the arguments, and missing
        // arguments throw.
        initialConfig = savedInstanceState?.let { state ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                state.getParcelable(KEY_ARGS, LinkedRecordsFilterEditBottomSheetArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getParcelable<LinkedRecordsFilterEditBottomSheetArgs>(KEY_ARGS)
            }
        } ?: getFragmentArguments()
            ?: throw IllegalStateException("Do not instantiate LinkedRecordsFilterEditBottomSheet directly, use newInstance.")
        // Computed once here. Records added or removed later do not change which rows are loaded
        // or streamed.
        val rowIds = foreignRecords.map { record -> assertModelIdType(record.foreignRowId, RowId::class.java) }
        // Requests card data for the starting rows from the foreign table.
        linkedRecordsFilterViewModel.loadRowCardData(
            initialConfig.foreignTableId,
            rowIds
        )

        lifecycleScope.launch(mainDispatcher) {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted on
            // return, so emissions while stopped are skipped. STARTED also follows onCreateView,
            // so the recycler view is assigned before updateForeignRecords reads it.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                rowRepository
                    .streamRowsByIds(initialConfig.applicationId, rowIds)
                    .collect {
                        // The emitted rows are not read; each emission only redraws the cards from
                        // the local list.
                        updateForeignRecords()
                    }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores a copy of the arguments holding the current list, for example three records after
        // one was added to two, so onCreate restores the edited state.
        outState.putParcelable(KEY_ARGS, initialConfig.copy(foreignRecords = foreignRecords.toImmutableList()))
        super.onSaveInstanceState(outState)
    }

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // checkNotNull throws IllegalStateException if the base class returns no view.
        val view = checkNotNull(super.onCreateView(inflater, container, savedInstanceState))

        // Shows the toolbar and hides the warning group for every filter edit.
        view.findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
        view.findViewById<Group>(R.id.warning_group).visibility = View.GONE

        // Set the title + subtitle of the bottom sheet
        this.titleText = view.findViewById(R.id.title)
        this.subtitleText = view.findViewById(R.id.subtitle)
        titleText?.text = initialConfig.title
        subtitleText?.text = initialConfig.subtitle

        // Add the recycler view with all foreign records
        linkedRecordsCardRecyclerView = LinkedRecordsCardRecyclerView(
            activityContext = activity as AirtableBaseActivity,
            foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
            columnTypeProviderFactory = columnTypeProviderFactory,
            navigator = navigator,
            blanket = applicationRepository.activeAppBlanket,
            applicationId = initialConfig.applicationId,
            tableId = assertModelIdType(initialConfig.tableId, TableId::class.java),
            rowId = null,
            columnId = assertModelIdType(initialConfig.columnId, ColumnId::class.java),
            columnTypeOptions = columnRepository.getColumn(
                initialConfig.applicationId,
                assertModelIdType(initialConfig.columnId, ColumnId::class.java),
            )?.typeOptions,
            callback = getCallback(),
            callbacks = adapterCallbacks,
        )

        // Runs after the recycler is built, because linkedRecordsCardAdapter casts its adapter to
        // LinkedRecordsAdapter and throws ClassCastException for any other type.
        linkedRecordsCardAdapter.setCanEdit(canEdit = true)
        // If childWrapper is null, the recycler is never attached.
        childWrapper?.addView(linkedRecordsCardRecyclerView)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First render of the list; onCreateView builds the recycler but does not fill it.
        updateForeignRecords()
        // The link label uses the same string resource as the picker title in linkNewForeignKey.
        setupSecondaryLink(
            requireContext().getRowUnitString(
                RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_FILTER, initialConfig.foreignTableRowUnit
            )
        ) {
            linkNewForeignKey()
        }
    }

    override fun updateCellValue() {
        // No-op. We are only manipulating the filter bar, so no cell value to update.
    }

    private fun linkNewForeignKey() {
        // An empty row id from the base class's recordDetails is sent as no row at all.
        val rowId = recordDetails.rowId.takeIf { id -> id.isNotEmpty() }
        // callerExpectsResult pairs with the launcher registered in onCreate. rowIdsToIgnore
        // carries the ids of the current list: with records A and B linked, it holds those two
        // ids.
        linkForeignKeyLauncher.launch(
            input = IntentKey.LinkForeignKey(
                applicationId = initialConfig.applicationId,
                foreignTableId = assertModelIdType(initialConfig.foreignTableId, TableId::class.java),
                tableId = assertModelIdType(initialConfig.tableId, TableId::class.java),
                rowId = rowId?.let { assertModelIdType(it, RowId::class.java) },
                columnId = assertModelIdType(initialConfig.columnId, ColumnId::class.java),
                title = requireContext().getRowUnitString(
                    stringResource = RowUnitStringsResource.LINK_NEW_FOREIGN_KEY_IN_FILTER,
                    rowUnit = initialConfig.foreignTableRowUnit
                ),
                callerExpectsResult = true,
                rowIdsToIgnore = foreignRecords.map { assertModelIdType(it.foreignRowId, RowId::class.java) },
            )
        )
    }

    private fun handleLinkForeignKeyContractResult(result: LinkForeignKeyContractResult) {
        when (result) {
            // Cancelling leaves both the list and the relay untouched.
            LinkForeignKeyContractResult.Cancelled -> Unit // no-op
            is LinkForeignKeyContractResult.ForeignRecordSelected -> {
                // Update the currently displayed records
                foreignRecords.add(result.foreignRecord)
                // The chosen record is appended without a duplicate check, then redrawn and
                // published in that order.
                updateForeignRecords()
                linkedRecordsFilterRelayViewModel.setLinkedRecordsOf(initialConfig.filterId, foreignRecords)
            }
        }
    }


}
