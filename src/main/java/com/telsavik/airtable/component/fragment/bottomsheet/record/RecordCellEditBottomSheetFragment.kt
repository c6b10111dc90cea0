/*
 * Provides the base bottom sheet that shows one cell of one record so that a subclass can edit it.
 * The record, column and mode come from the fragment arguments. onCreateView inflates a shared
 * layout and reads those arguments. In faster-cell-edit mode it then binds the header, warning and
 * action views; otherwise it hides the toolbar. Next it subscribes to Rx table and view events and
 * collects flows for row units, the app blanket, and permissions plus table lock. These signals
 * route to overridable hooks such as updateCellValue, resetTitle, resetSubtitle, updatePermissions
 * and updateColumnConfig. The cell value, column and type provider are re-read from the
 * repositories on each access. Dismissal clears the Rx subscriptions and hands undoableAction to
 * onSheetDismiss.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.core.lib.columntypes.utils.lockMessageRes
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableEvent.CellValueChanged
import com.telsavik.airtable.model.lib.events.TableEvent.ColumnConfigChanged
import com.telsavik.airtable.model.lib.events.TableEvent.ColumnLockChanged
import com.telsavik.airtable.model.lib.events.TableEvent.ColumnNameChanged
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent.RowOrderChanged
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.utils.getStringResReasonIfSyncedColumnIsNonEditable
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.merge
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Subclasses must implement updateCellValue. They may return their EditText from getTextInput and
 * override the open hooks to react to refreshes differently.
 */
abstract class RecordCellEditBottomSheetFragment: LoggedInAirtableBottomSheetFragment() {

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var columnTypeProviderFactory: ColumnTypeProviderFactory

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    lateinit var tableDataManager: TableDataManager

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    @Inject
    lateinit var json: Json

    @Inject
    lateinit var columnDataProviderFactory: ColumnDataProviderFactory

    @Inject
    lateinit var rowUnitRepository: RowUnitRepository

    /**
     * Holds the two Rx subscriptions made in onCreateView. onDismiss calls clear on it, which
     * drops them but leaves the container usable.
     */
    private val disposable = CompositeDisposable()
    /**
     * Replaced wholesale by the row-unit stream. Every lookup into it falls back to RowUnit.RECORD
     * for a table id that has no entry.
     */
    protected var tableIdToRowUnit: Map<String, RowUnit> = emptyMap()

    /**
     * These view references stay null until onCreateView runs. The title, subtitle, warning and
     * action-bar views are bound only in faster-cell-edit mode, so outside it the null-safe calls
     * on them do nothing.
     */
    protected var childWrapper: ViewGroup? = null

    protected var titleText: TextView? = null

    protected var subtitleText: TextView? = null

    protected var expandRecordButton: TextView? = null

    protected var secondaryLink: TextView? = null

    private var warningGroup: Group? = null

    private var warningIcon: ImageView? = null

    private var warningMessage: TextView? = null

    protected var actionBar: ViewGroup? = null

    /**
     * Set by subclasses when they perform a change. onDismiss passes whatever it holds to
     * onSheetDismiss.
     */
    protected var undoableAction: UndoableAction? = null

    /**
     * Recomputed on every read, so it follows the latest table and column state. It is false
     * whenever there is no active table.
     */
    protected val userCanEdit: Boolean
        get() = activeTable?.let { table ->
            tableDataManager.canCurrentUserUpdateCellsInColumn(
                table = table,
                columnId = recordDetails.columnId,
                isViewFilterTokenEditor = isViewFilterTokenEditor
            )
        } ?: false

    /**
     * Holds the empty default until onCreateView reads the arguments. Any getter that uses it
     * before then sees default ids.
     */
    protected var recordDetails: RecordDetails = RecordDetails()

    protected var isFasterCellEdit: Boolean = false
    protected var isViewFilterTokenEditor: Boolean = false

    /**
     * This callback will be run when the bottom sheet is dismissed.
     * [undoableAction] will either be set to the UndoableAction that was performed during the bottom sheet's usage
     * or null if nothing was changed.
     */
    var onSheetDismiss: (UndoableAction?) -> Unit = { }

    /**
     * Maps a missing value from the repository to JsonNull, so subclasses always receive a
     * non-null element.
     */
    protected val cellValue: JsonElement
        get() = rowRepository.getCellValue(
            applicationId = applicationRepository.getActiveApplicationId().value,
            rowId = recordDetails.rowId,
            columnId = recordDetails.columnId,
        ) ?: JsonNull

    /**
     * Looked up again on each access, so a column change is picked up without caching. It is null
     * when the repository has no such column.
     */
    protected val column: Column?
        get() = columnRepository.getColumn(
            applicationId = applicationRepository.getActiveApplicationId(),
            columnId = recordDetails.columnId.assertModelIdType()
        )

    /**
     * Null whenever the column is missing; otherwise derived from the column's type.
     */
    protected val columnTypeProvider: BaseColumnTypeProvider?
        get() = column?.type?.let(columnTypeProviderFactory::provideColumnType)

    /**
     * Falls back to an empty string when no table is active.
     */
    private val primaryColumnId: String
        get() = activeTable?.primaryColumnId ?: ""

    /**
     * Builds the setter callback from the column's type provider with useNativeUpdater set to
     * false. It returns null when the column or provider is missing, and subclasses may override
     * it.
     */
    protected open fun getCallback(): OnCellValueSetCallback? {
        return columnTypeProvider?.obtainOnCellValueSetCallback(
            applicationId = activeApplication?.id ?: "",
            tableId = recordDetails.tableId,
            rowId = recordDetails.rowId,
            columnId = recordDetails.columnId,
            opts = column?.typeOptions,
            displayType = column?.displayType,
            useNativeUpdater = false,
        )
    }

    /**
     * Uses the row unit of the record's table, or RECORD when that table is unmapped, to name a
     * record that has no primary value.
     */
    private fun getFallbackRecordName(): String {
        return with(ForeignKeyColumnDataProvider) {
            requireContext().getEmptyRecordName(tableIdToRowUnit.getOrDefault(recordDetails.tableId, RowUnit.RECORD))
        }
    }

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes attachToRoot false because the dialog machinery attaches the returned view
        // itself.
        val view =
            inflater.inflate(R.layout.record_cell_edit_bottom_sheet, container, false)

        // Calls dismiss, which runs onDismiss, so the close button also clears subscriptions and
        // reports undoableAction.
        view.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            dismiss()
        }

        childWrapper = view.findViewById(R.id.child_wrapper)

        expandRecordButton = view.findViewById(R.id.expand_record)
        secondaryLink = view.findViewById(R.id.secondary_link)

        // The flags and recordDetails must be read before the mode branch. resetTitle,
        // resetSubtitle, userCanEdit and updateWarningMessage all read them.
        isFasterCellEdit = arguments?.getBoolean(ARGUMENT_KEY_IS_FASTER_CELL_EDIT) ?: false

        isViewFilterTokenEditor =
            arguments?.getBoolean(ARGUMENT_KEY_IS_VIEW_FILTER_TOKEN_EDITOR) ?: false

        recordDetails = arguments?.getParcelable(ARGUMENT_KEY_RECORD_DETAILS) ?: RecordDetails()
        if (isFasterCellEdit) {
            titleText = view.findViewById(R.id.title)

            subtitleText = view.findViewById(R.id.subtitle)
            resetTitle()
            resetSubtitle()
            view.findViewById<TextView>(R.id.expand_record).setOnClickListener {
                openDetailView(recordDetails.tableId, recordDetails.rowId, recordDetails.columnId)
            }
            warningGroup = view.findViewById(R.id.warning_group)
            warningIcon = view.findViewById(R.id.warning_icon)
            warningMessage = view.findViewById(R.id.warning_message)
            actionBar = view.findViewById(R.id.actions_wrapper)
            // The hint comes from getEmptyStateMessage, so it already reflects whether the column
            // is editable.
            getTextInput()?.hint = getEmptyStateMessage()
            // Focuses the input only when the user may edit, so a read-only sheet does not pull
            // focus to the input.
            if (userCanEdit) {
                getTextInput()?.requestFocus()
            }
            // Runs after the warning views are bound; before that the null-safe calls would have
            // no effect.
            updateWarningMessage()
        } else {
            // Outside faster-cell-edit mode the header pieces are hidden. Title, subtitle, warning
            // views and actionBar stay null.
            view.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility = View.GONE
            view.findViewById<View>(R.id.divider).visibility = View.GONE
            expandRecordButton?.visibility = View.GONE
        }

        // Keeps only the view events that match the active view, this row and this column. When no
        // view is active, the id from AirtableModelId.create is passed instead. Handler errors go
        // to reportFatalException.
        disposable += tableDataManager.tableViewEventObservable
            .observeOn(mainThreadScheduler)
            .filter { event: TableViewEvent ->
                event.isValidForIds(
                    viewId = activeView?.id ?: AirtableModelId.create(ViewId::class.java),
                    rowId = recordDetails.rowId,
                    columnId = recordDetails.columnId
                )
            }
            .subscribe(this::handleTableViewEvents, exceptionLogger::reportFatalException)

        // Table events are filtered to this row and column only; the view id plays no part here.
        disposable += tableDataManager.tableEventObservable
            .observeOn(mainThreadScheduler)
            .filter { event: TableEvent ->
                event.isValidForIds(rowId = recordDetails.rowId, columnId = recordDetails.columnId)
            }
            .subscribe(this::handleTableEvents, exceptionLogger::reportFatalException)

        // Without an active application an empty id is used
        collectWhileStarted(
            rowUnitRepository.streamTableIdToRowUnit(
                applicationId = activeApplication?.id.let { id ->
                    if (id.isNullOrEmpty()) {
                        AirtableModelId.create(ApplicationId::class.java)
                    } else {
                        id.assertModelIdType<ApplicationId>()
                    }
                }
            )
        ) { newValue ->
            tableIdToRowUnit = newValue
            // A new row-unit map changes the fallback record name and the expand label, so both
            // are rebuilt.
            onTableIdToRowUnitUpdated()
        }

        // The emitted value is ignored. Each replacement only triggers the dependency check in
        // onApplicationAppBlanketReplaced.
        collectWhileStarted(applicationRepository.streamActiveAppBlanket()) {
            onApplicationAppBlanketReplaced()
        }

        // Merges the permission-level and table-lock streams into one trigger. The buffer drops
        // the oldest pending items when a slow collector falls behind. Each emission just reruns
        // updatePermissions, which re-reads state itself.
        collectWhileStarted(
            merge(
                permissionsManager.streamApplicationPermissionLevelForCurrentUser(
                    applicationId = applicationRepository.getActiveApplicationId()
                ),
                tableRepository.streamTableLock(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    tableId = recordDetails.tableId.assertModelIdType<TableId>()
                )
            ).buffer(onBufferOverflow = BufferOverflow.DROP_OLDEST)
        ) { updatePermissions() }

        return view
    }

    /**
     * Outside faster-cell-edit mode actionBar is null, so the view is not added. The expand
     * button's gravity is still moved to the start.
     */
    protected fun addActionBarView(view: View) {
        actionBar?.addView(view)
        expandRecordButton?.gravity = Gravity.START
    }

    protected fun setupSecondaryLink(
        @StringRes labelRes: Int,
        onClick: (View) -> Unit
    ) {
        // Resolves the string resource and delegates to the String overload.
        setupSecondaryLink(resources.getString(labelRes), onClick)
    }

    protected fun setupSecondaryLink(
        labelRes: String,
        onClick: (View) -> Unit
    ) {
        // Shows and wires the link only when the view was bound. The expand button's gravity is
        // changed in either case.
        secondaryLink?.let {
            secondaryLink?.visibility = View.VISIBLE
            secondaryLink?.text = labelRes
            secondaryLink?.setOnClickListener(onClick)
        }
        expandRecordButton?.gravity = Gravity.START
    }

    /**
     * Picks between the editable and uneditable empty-state texts based on userCanEdit at the time
     * of the call.
     */
    open fun getEmptyStateMessage(): String = resources.getString(
        if (userCanEdit) {
            R.string.generic_value_editable_empty_state
        } else {
            R.string.generic_value_uneditable_empty_state
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the style in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(STYLE_NORMAL, R.style.AboveKeyboardBottomSheet)
    }

    /**
     * When shown, the sheet opens fully expanded, skips the collapsed state and cannot be dragged.
     * It therefore closes only through dismiss paths such as the close button or navigation. The
     * cast assumes the base dialog is a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog: Dialog ->
            dialog.setOnShowListener {
                (it as BottomSheetDialog).behavior.apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.skipCollapsed = true
                    this.isDraggable = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the displayed value on each resume, which picks up changes made while the
        // sheet was in the background.
        updateCellValue()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Subscriptions are cleared before the callback runs, so no event handler fires while the
        // caller handles the dismissal.
        disposable.clear()
        onSheetDismiss(undoableAction)
    }

    /**
     * The branches are checked in order and the first match wins. For example, a user with edit
     * permission whose row is in the active table but absent from visibleRowIds gets the funnel
     * warning. A null visibleRowIds also counts as absent, because the comparison is with != true.
     */
    private fun updateWarningMessage() {
        when {
            !isFasterCellEdit -> warningGroup?.visibility = View.GONE
            !permissionsManager.getApplicationPermissionLevelForCurrentUser(activeApplication?.id)
                .can(PermissionLevel.EDIT) -> warningGroup?.visibility = View.GONE

            // Warn when the record is not among the active view's visible rows
            userCanEdit && recordDetails.tableId == activeTable?.id && activeView?.visibleRowIds?.contains(
                recordDetails.rowId
            ) != true -> {
                warningGroup?.visibility = View.VISIBLE
                warningMessage?.setText(R.string.detail_view_record_filtered_warning)
                warningIcon?.setImageResource(R.drawable.ic_funnel_simple)
            }

            // The user can edit and the record is visible, so no warning is needed.
            userCanEdit -> warningGroup?.visibility = View.GONE

            else -> {
                // The user has app edit permission but cannot edit this column. Reasons are tried
                // in order: a synced-column reason, then a column lock, then a computed type.
                val stringResourceWithReason = column?.let {
                    val applicationId = applicationRepository.getActiveApplicationId()
                    val permissionLevel = permissionsManager
                        .getApplicationPermissionLevelForCurrentUser(applicationId.value)
                    permissionsManager.getStringResReasonIfSyncedColumnIsNonEditable(
                        applicationId = applicationId,
                        table = activeTable,
                        column = it,
                        currentUserPermissionLevel = permissionLevel,
                    )
                }

                when {
                    stringResourceWithReason != null -> {
                        warningGroup?.visibility = View.VISIBLE
                        warningIcon?.setImageResource(R.drawable.ic_lightning)
                        warningMessage?.setText(stringResourceWithReason)
                    }

                    // Uses the lightning icon for the sync reason above, the lock icon here, and
                    // the type's display icon for computed types.
                    column?.lock != null -> {
                        warningGroup?.visibility = View.VISIBLE
                        warningIcon?.setImageResource(R.drawable.ic_lock)
                        val messageRes = column.lockMessageRes
                        warningMessage?.setText(messageRes)
                    }

                    column?.type in UNEDITABLE_TYPES_WITH_BOTTOM_SHEET -> {
                        warningGroup?.visibility = View.VISIBLE
                        warningIcon?.setImageResource(DisplayTypeManager.getDisplayIconResource(column?.displayType))
                        // COMPUTATION gets a generic message. The other computed types name their
                        // display type in the text.
                        warningMessage?.text = if (column?.type == ColumnType.COMPUTATION) {
                            resources.getString(R.string.column_edit_generic_uneditable_type)
                        } else {
                            resources.getString(
                                R.string.column_edit_uneditable_types,
                                DisplayTypeManager.getDisplayName(requireContext(), column?.displayType)
                            )
                        }
                    }

                    else -> {
                        // None of the known reasons applies, so the warning stays hidden.
                        warningGroup?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Called on resume, on a matching CellValueChanged, and when an app-blanket change affects
     * this column.
     */
    protected abstract fun updateCellValue()

    /**
     * Subclasses with a text field return it here so that onCreateView can set its hint and focus.
     */
    open fun getTextInput(): EditText? = null

    private fun openDetailView(tableId: String, rowId: String, columnId: String) {
        navigator.navigateToRecordDetailView(
            context = requireContext(),
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
        )
        // Dismisses after navigating, so onSheetDismiss still reports any pending undoableAction.
        dismiss()
    }

    protected open fun resetTitle() {
        // Shows the column name, or empty text when the column cannot be found.
        titleText?.text = column?.name ?: ""
    }

    /**
     * Reads this row's primary-column value and formats it as the record's name under the title.
     */
    protected open fun resetSubtitle() {
        val primaryColumnValue = rowRepository.getCellValue(
            applicationId = applicationRepository.getActiveApplicationId().value,
            rowId = recordDetails.rowId,
            columnId = primaryColumnId,
        )
        val primaryColumn = columnRepository.getColumn(
            applicationId = applicationRepository.getActiveApplicationId(),
            columnId = primaryColumnId.assertModelIdType<ColumnId>()
        )
        val primaryColumnDisplay = getPrimaryColumnDisplayTitle(primaryColumn, primaryColumnValue)
        subtitleText?.text = primaryColumnDisplay
    }

    /**
     * Returns the fallback record name when the primary column is missing or formats to an empty
     * string. Otherwise it collapses whitespace in the formatted value. Formatting uses the
     * current app blanket and row-unit map.
     */
    private fun getPrimaryColumnDisplayTitle(primaryColumn: Column?, primaryColumnValue: JsonElement?): String {
        val rawDisplay = primaryColumn?.let {
            columnTypeProviderFactory.provideColumnType(it.type)
                .convertCellValueToString(
                    cellValue = primaryColumnValue,
                    opts = it.typeOptions,
                    appBlanket = this.applicationRepository.activeAppBlanket,
                    tableIdToRowUnit = this.tableIdToRowUnit,
                )
        } ?: return getFallbackRecordName()
        return if (rawDisplay.isEmpty()) {
            getFallbackRecordName()
        } else {
            StringUtils.collapseWhitespace(text = rawDisplay)
        }
    }

    private fun handleTableViewEvents(tableViewEvent: TableViewEvent) {
        // Only a row-order change matters here, because it can move the record into or out of the
        // view's visible rows.
        if (tableViewEvent is RowOrderChanged) {
            updateWarningMessage()
        }
    }

    private fun handleTableEvents(tableEvent: TableEvent) {
        when (tableEvent) {
            is CellValueChanged -> {
                // The when picks its first match. If the edited column is itself the primary
                // column, only updateCellValue runs and the subtitle is not reset.
                if (tableEvent.shouldNotifyToUpdate || alwaysUpdateOnCellValueChange()) {
                    when (tableEvent.columnId) {
                        recordDetails.columnId -> updateCellValue()
                        primaryColumnId -> resetSubtitle()
                    }
                }
            }

            is ColumnNameChanged -> resetTitle()
            is ColumnConfigChanged -> updateColumnConfig()
            is ColumnLockChanged -> updatePermissions()
            // Do nothing
            else -> return
        }
    }

    /**
     * Subclasses return true to refresh on every value change of this row and column, even when
     * the event does not ask for an update.
     */
    protected open fun alwaysUpdateOnCellValueChange(): Boolean {
        return false
    }

    protected open fun updatePermissions() {
        updateWarningMessage()
    }

    protected open fun updateColumnConfig() {
        // By default a column configuration change closes the sheet instead of rebuilding it.
        dismiss()
    }

    protected open fun onTableIdToRowUnitUpdated() {
        resetSubtitle()
        // The label uses the active table's row unit, not the record's table. When context is
        // null, the text is set to null.
        expandRecordButton?.text = context?.let {
            it.getRowUnitString(
                RowUnitStringsResource.EXPAND_RECORD,
                tableIdToRowUnit.getOrDefault(activeTable?.id, RowUnit.RECORD),
            )
        }
    }

    private fun onApplicationAppBlanketReplaced() {
        // Refreshes only when the type provider reports that the value depends on the app blanket
        // for these type options.
        if (columnTypeProvider?.doesCellValueDependOnAppBlanket(column?.typeOptions) == true) {
            updateCellValue()
        }
    }

    companion object {
        /**
         * These keys must match the ones used when the fragment's arguments are built.
         */
        const val ARGUMENT_KEY_RECORD_DETAILS = "record_details"
        const val ARGUMENT_KEY_IS_FASTER_CELL_EDIT = "is_faster_cell_edit"
        const val ARGUMENT_KEY_IS_VIEW_FILTER_TOKEN_EDITOR = "is_view_filter_token_editor"

        /**
         * Computed types that still open this sheet. For them the warning names the type, unless a
         * sync reason or lock applies first.
         */
        private val UNEDITABLE_TYPES_WITH_BOTTOM_SHEET = setOf(
            ColumnType.AUTO_NUMBER,
            ColumnType.COUNT,
            ColumnType.COMPUTATION,
            ColumnType.FORMULA,
            ColumnType.LOOKUP,
            ColumnType.ROLLUP
        )
    }
}
