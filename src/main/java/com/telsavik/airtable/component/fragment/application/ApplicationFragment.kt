/*
 * Runs the screen that shows one table view of the active application. onCreateView inflates the
 * layout, builds the top navigation bar and bottom bar, and subscribes to repository flows and Rx
 * streams; these push changes into the record view wrapper, the navigation bar and the bottom bar.
 * Switching tables goes through resetActiveTable, which shows the spinner, disables the bottom bar
 * and asks the host activity to load table data. Switching views goes through resetActiveView,
 * which updates the session's active view and enables the controls again. The spinner's visibility
 * also serves as the loaded flag that isTableDataLoaded and markTableDataLoaded read. Actions for
 * the view config options reach their data source through a PublishRelay that this fragment feeds.
 */
package com.telsavik.airtable.component.fragment.application

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.addapplication.PreviewApplicationActivity
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivityContract
import com.telsavik.airtable.activity.applicationia.TableViewSwitcherActivityResult
import com.telsavik.airtable.activity.base.ApplicationFragmentActivity
import com.telsavik.airtable.activity.base.ApplicationFragmentActivityResult
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.common.ui.utils.onKeyboardVisibilityChanged
import com.telsavik.airtable.component.fragment.application.ViewConfigOptions.Action
import com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper
import com.telsavik.airtable.component.view.airtableviews.calendar.CalendarDateBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.gallery.GalleryView
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView
import com.telsavik.airtable.component.view.applicationia.navigation.TableViewBottomBar
import com.telsavik.airtable.component.view.applicationia.navigation.TableViewNavigationBar
import com.telsavik.airtable.component.view.applicationia.navigation.ViewConfigOptionsDataSource
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.tables.local.TableExternalSyncEvent
import com.telsavik.airtable.lib.repositories.tables.local.TableViewAddedFromUserEvent
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.metrics.loggers.ApplicationEventLogger
import com.telsavik.airtable.metrics.loggers.TableEventLogger
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.DeletedTable
import com.telsavik.airtable.model.lib.api.ExternalTableSyncState
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.test.AirtableTestUtils
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.function.Supplier
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@AndroidEntryPoint
class ApplicationFragment : Hilt_ApplicationFragment() {
    /**
     * Set in onCreateView by casting the host activity. Any earlier use throws, and a host that is
     * not an ApplicationFragmentActivity fails the cast.
     */
    private lateinit var activityContext: ApplicationFragmentActivity
    /**
     * Holds the Rx subscriptions made in onCreateView. It is cleared in onDestroy, and clear()
     * leaves it usable for later additions.
     */
    private val disposable = CompositeDisposable()
    /**
     * One sheet per fragment instance. It is handed to the wrapper's calendar presenter and
     * reaches the activity's fragment manager only through the supplier set in onCreateView.
     */
    private val calendarDateBottomSheetFragment = CalendarDateBottomSheetFragment()
    private lateinit var fragmentContainer: View
    /**
     * VISIBLE while table or view data is loading, GONE once loaded. isTableDataLoaded and
     * markTableDataLoaded depend on this state.
     */
    private lateinit var loadingSpinner: FrameLayout
    private lateinit var recordViewWrapper: AirtableViewWrapper
    private lateinit var tableViewNavigationBar: TableViewNavigationBar
    private lateinit var tableViewBottomBar: TableViewBottomBar
    /**
     * Carries Action values to the view config options data source, which receives only the
     * read-only hide() view. A PublishRelay does not replay, so a subscriber sees only actions
     * sent after it subscribed.
     */
    private val viewConfigOptionsActionsObservable: PublishRelay<Action> = PublishRelay.create()
    /**
     * Registered in initTopConfigBar. It is used by openViewSwitcher, and its results go to
     * handleTableViewSwitcherResult.
     */
    private lateinit var tableViewSwitcherLauncher: ActivityResultLauncher<IntentKey.TableViewSwitcher>
    /**
     * Set by setLoggingSource and reported with the slot in markTableDataLoaded. It stays OTHER if
     * setLoggingSource is never called.
     */
    private var applicationOpenOrigin = EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.OTHER.value
    /**
     * Stays null unless setLoggingSource gives a slot.
     */
    private var applicationOpenSlot: Int? = null

    @Inject
    lateinit var viewRepository: ViewRepository

    @Inject
    lateinit var columnRepository: ColumnRepository

    @Inject
    lateinit var rowRepository: RowRepository

    @Inject
    lateinit var applicationRepository: ApplicationRepository

    @Inject
    lateinit var tableRepository: TableRepository

    @Inject
    lateinit var testUtils: AirtableTestUtils

    /**
     * Shared stream. This fragment filters it down to the active view, and the options data source
     * receives it unfiltered.
     */
    @Inject
    lateinit var tableViewEventsObservable: Observable<TableViewEvent>

    @Inject
    lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

    @Inject
    lateinit var viewEventLogger: AirtableViewEventLogger

    @Inject
    lateinit var applicationLogger: ApplicationEventLogger

    @Inject
    lateinit var tableLogger: TableEventLogger

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var navigator: Navigator

    /**
     * Table view events are moved onto this scheduler before the handlers touch any views.
     */
    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    @Inject
    lateinit var getApplicationColorDefinition: GetApplicationColorDefinitionUseCase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is ignored; this fragment inflates and returns its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        activityContext = activity as ApplicationFragmentActivity
        // inflate the fragment
        fragmentContainer = inflater.inflate(R.layout.fragment_application, container, false)
        // These lookups and the two init calls must run before resetActiveTable or reloadState
        // below, because those touch the spinner, the wrapper and the bottom bar.
        loadingSpinner = fragmentContainer.findViewById(R.id.loading_spinner)
        recordViewWrapper = fragmentContainer.findViewById(R.id.record_view)

        initTopConfigBar()
        initBottomBar()

        // Notify the test utils and log every view that gets displayed.
        val disposableInit = recordViewWrapper.viewDisplayedObservable
            .subscribe({ airtableView: AirtableView ->
                testUtils.onViewLoaded(airtableView.id)
                // A view without a type is logged with an empty type string.
                tableLogger.logViewOpen(airtableView.id, airtableView.type.orEmpty())
            }, { exceptionLogger.reportFatalException(it) })
        // Adds the subscription to the composite so that onDestroy disposes it.
        disposable += disposableInit

        val tableViewDisposable = tableViewEventsObservable
            .observeOn(mainThreadScheduler)
            // Only receive events for the current view
            .filter { event: TableViewEvent ->
                val activeViewId = sessionManager.activeView?.id ?: AirtableModelId.create(ViewId::class.java)
                event.isValidForViewId(activeViewId)
            }
            .subscribe(::handleTableViewEvents, exceptionLogger::reportFatalException)

        disposable += tableViewDisposable

        // The sheet gets the fragment manager lazily through this supplier rather than holding it.
        // onDestroy sets the supplier back to null.
        calendarDateBottomSheetFragment.supportFragmentManagerSupplier = Supplier {
            activityContext.supportFragmentManager
        }
        recordViewWrapper.getCalendarBottomSheetPresenter().onAttach(calendarDateBottomSheetFragment)

        // The flag is true only when onSaveInstanceState ran on an earlier instance. A restored
        // fragment re-selects the session's view. A fresh one resets the table, using the
        // repository's active table (or the first visible table in preview) and the view the
        // session asked to load.
        if (savedInstanceState?.getBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE) == true) {
            reloadState()
        } else {
            resetActiveTable(
                tableId = null,
                isFromDestroyTable = false,
                viewIdToLoadIfNotDefaultViewId = sessionManager.viewToAutomaticallyLoadIfNotActiveView
            )
        }

        // Maps each non-null active application to its color definition. distinctUntilChanged lets
        // the wrapper redraw only when that definition actually changes.
        applicationRepository.streamActiveApplication().filterNotNull().map { application ->
                getApplicationColorDefinition(application)
            }
            // Only notify when the color definition changes
            .distinctUntilChanged()
            .collectWhileStarted { recordViewWrapper.onApplicationColorChanged() }

        applicationRepository.streamActiveAppBlanket()
            .collectWhileStarted { recordViewWrapper.onApplicationAppBlanketReplaced() }

        // Read once here, so every flow below stays bound to this application id for the life of
        // this view.
        val activeApplicationId = applicationRepository.getActiveApplicationId()
        // An emission from any of these four flows refreshes the title label. Emissions of an
        // empty view-id list are dropped.
        val activeApplicationUpdateFlow = merge(
            viewRepository.streamActiveTableViewIds().filterNot { viewIds -> viewIds.isEmpty() },
            tableRepository.streamViewSections(activeApplicationId),
            viewRepository.streamActiveTableViewNames(),
            tableRepository.streamActiveTableName(activeApplicationId),
        )
        activeApplicationUpdateFlow.collectWhileStarted { updateViewSelectorLabel() }

        viewRepository.streamActiveTableViewAddedFromUser().filterNotNull()
            .collectWhileStarted(::onTableViewAddedFromUserSuccess)

        // Only non-null sync events reach onTableExternallySynced.
        tableRepository.streamActiveTableExternalSyncStatus(activeApplicationId).filterNotNull()
            .collectWhileStarted(::onTableExternallySynced)

        // flatMapLatest drops the lock stream of the previous table whenever the active table id
        // changes, so only the current table's lock triggers renderPermissions.
        tableRepository.streamActiveTableId(activeApplicationId)
            .flatMapLatest { tableId -> tableRepository.streamTableLock(activeApplicationId, tableId) }
            .collectWhileStarted { renderPermissions() }

        // Notify once the active view's data has been loaded.
        viewRepository.streamLoadedActiveViewDistinctIds()
            .collectWhileStarted(::onActiveViewDataLoaded)

        // Each new non-null active view id resets the wrapper in onActiveViewChanged.
        viewRepository.streamActiveViewId().filterNotNull()
            .collectWhileStarted(::onActiveViewChanged)

        viewRepository.streamActiveViewCoverFitType()
            .collectWhileStarted { onActiveViewCoverFitTypeChanged() }

        viewRepository.streamActiveViewCoverColumnId()
            .collectWhileStarted { onActiveViewCoverColumnIdChanged() }

        // Re-subscribes to the deletion stream for each active view. Only a non-null deletion of
        // the current view calls onActiveViewDestroyed.
        viewRepository.streamActiveViewId().filterNotNull()
            .flatMapLatest { viewId -> viewRepository.streamDeletedView(viewId).filterNotNull() }
            .collectWhileStarted { onActiveViewDestroyed() }

        // A null filter count is sent to the options as 0.
        viewRepository.streamActiveViewFilterCount(columnRepository)
            .collectWhileStarted { count ->
                viewConfigOptionsActionsObservable.accept(Action.UpdateFilterCount(count ?: 0))
            }

        viewRepository.streamActiveViewColumnOrder()
            .collectWhileStarted { recordViewWrapper.onColumnsUpdated() }

        return fragmentContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activeApplicationId = applicationRepository.getActiveApplicationId()
        // Watches deletion of whichever table is currently active. A non-null DeletedTable
        // triggers onTableDestroyed.
        tableRepository.streamActiveTableId(activeApplicationId)
            .flatMapLatest { tableId -> tableRepository.streamDeletedTable(activeApplicationId, tableId).filterNotNull() }
            .collectWhileStarted(::onTableDestroyed)

        // A table the user just added becomes active with no preferred view, so the view is left
        // to the default resolution in resetActiveTable.
        applicationRepository.streamActiveApplicationTableAddedFromUser().filterNotNull()
            .collectWhileStarted { event ->
                resetActiveTable(tableId = event.tableId, isFromDestroyTable = false, viewIdToLoadIfNotDefaultViewId = null)
            }

        // When keyboard closes, reveal the bottom bar
        view.onKeyboardVisibilityChanged { open ->
            tableViewBottomBar.visibility = if (open.not()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resets the wrapper, then re-applies the session's active view. With no active view, only the
     * reset happens.
     */
    fun reloadState() {
        recordViewWrapper.reset(false)
        sessionManager.activeView?.let { view ->
            resetActiveView(view.id)
        }
    }

    override fun onResume() {
        super.onResume()
        recordViewWrapper.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the wrapper from the views being torn down. The Rx subscriptions stay until
        // onDestroy.
        recordViewWrapper.detach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions first, so no stream callback runs during the rest of
        // teardown.
        disposable.clear()
        if (calendarDateBottomSheetFragment.isViewShown) {
            calendarDateBottomSheetFragment.dismissView()
        }
        // Drops the supplier so the sheet no longer reaches the activity's fragment manager.
        calendarDateBottomSheetFragment.supportFragmentManagerSupplier = null
        // Sends UnbindSubscriptions to the relay's subscriber, which is the options data source.
        viewConfigOptionsActionsObservable.accept(Action.UnbindSubscriptions)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in the next onCreateView to choose reloadState over resetActiveTable.
        outState.putBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE, true)
    }

    /**
     * Does nothing unless there is an active application id, an active table for it and an active
     * view; otherwise the bar keeps its old title. The lock icon shows only when the view has a
     * lock and it is locked.
     */
    private fun updateViewSelectorLabel() {
        val activeTableId = applicationRepository.getActiveApplicationIdOrNull()
        val activeTable = activeTableId?.let {
            tableRepository.getActiveTable(it)
        }
        activeTable?.let {
            viewRepository.getActiveView()?.let { activeView ->
                val tableName = activeTable.name
                val viewName = activeView.name.orEmpty()
                val viewIcon = activeView.typeIconResource
                // Resolves the view type's color resource into a color int against the current
                // context.
                val viewColor = ContextCompat.getColor(requireContext(), activeView.typeColorResource)
                val isLocked = activeView.lock?.isLocked == true
                tableViewNavigationBar.setTitle(tableName, viewName, viewIcon, viewColor, isLocked)
            }
        }
    }

    private fun initTopConfigBar() {
        val topBarContainer = fragmentContainer.findViewById<ViewGroup>(R.id.table_view_navigation_top_bar_container)
        // The data source receives ::isTableDataLoaded, so the options can check whether the
        // spinner is gone before acting.
        tableViewNavigationBar = TableViewNavigationBar(
            topBarContainer,
            ViewConfigOptionsDataSource(
                activityContext,
                tableViewEventsObservable,
                mainThreadScheduler,
                exceptionLogger,
                parentFragmentManager,
                viewEventLogger,
                ::isTableDataLoaded,
                viewConfigOptionsActionsObservable.hide(),
            ),
            viewRepository,
            displayLockedDialog = { errorMessage ->
                ErrorDialogUtils.showErrorDialog(requireContext(), errorMessage)
            }
        ).apply {
            setTitleOnClickListener {
                openViewSwitcher()
            }
        }

        tableViewSwitcherLauncher = registerForActivityResult(
            TableViewSwitcherActivityContract(navigator)
        ) { result ->
            handleTableViewSwitcherResult(result)
        }
    }

    /**
     * For NavigateToDestination with no view id, the chosen table's first mobile-friendly view is
     * used. Example: active table A with view V1, result (A, null), first mobile-friendly view V2:
     * the table matches, V2 differs from V1, so only resetActiveView(V2) runs. A result matching
     * both the current table and view changes nothing.
     */
    private fun handleTableViewSwitcherResult(result: TableViewSwitcherActivityResult) {
        when (result) {
            is TableViewSwitcherActivityResult.NavigateToDestination -> {
                val previousViewId = sessionManager.activeViewId
                val tableId = result.tableId
                val viewId = result.viewId
                    ?: viewRepository.getFirstMobileFriendlyViewId(tableId.assertModelIdType(TableId::class.java))
                val activeTable = tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId())
                // Compares the raw value of the active table id with the result's table id. A
                // different table goes through the full table reset and carries the chosen view
                // along.
                if (activeTable.value != tableId) {
                    resetActiveTable(tableId.assertModelIdType(TableId::class.java), isFromDestroyTable = false, viewId)
                } else if (previousViewId != viewId) {
                    resetActiveView(viewId)
                }
            }

            TableViewSwitcherActivityResult.CreateNewEmptyTable -> {
                // Creating a table is left to the host activity, which receives it as a fragment
                // result.
                sendResultToActivity(ApplicationFragmentActivityResult.AddNewEmptyTable)
            }

            TableViewSwitcherActivityResult.Cancelled -> Unit
        }
        // Every result except Cancelled also calls showViewConfigOptions(false) on the navigation
        // bar.
        when (result) {
            TableViewSwitcherActivityResult.Cancelled -> Unit
            else -> tableViewNavigationBar.showViewConfigOptions(false)
        }
    }

    private fun initBottomBar() {
        tableViewBottomBar = fragmentContainer.findViewById(R.id.table_view_navigation_bottom_bar)
        tableViewBottomBar.apply {
            setOnAddRecordButtonClicked {
                addNewRow()
            }
            setSearchButtonClicked {
                onSearchClicked()
            }
            setOpenViewSwitcherButtonClicked {
                openViewSwitcher()
            }
        }
    }

    private fun onSearchClicked() {
        // Search is handled by the activity; the fragment only sends the request.
        sendResultToActivity(ApplicationFragmentActivityResult.ExpandSearchbar)
    }

    private fun openViewSwitcher() {
        // Skipped when the fragment has no activity. The switcher opens with the current table and
        // view as its starting selection.
        if (activity != null) {
            val tableId = tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId())
            tableViewSwitcherLauncher.launch(
                IntentKey.TableViewSwitcher(
                    initialTableId = tableId.value,
                    initialViewId = sessionManager.activeViewId,
                )
            )
        }
    }

    private fun sendResultToActivity(result: ApplicationFragmentActivityResult) {
        // The activity reads results under FRAGMENT_RESULT_KEY. The result object travels in the
        // bundle under FRAGMENT_RESULT_BUNDLE_KEY.
        setFragmentResult(ApplicationFragmentActivityResult.FRAGMENT_RESULT_KEY, bundleOf(ApplicationFragmentActivityResult.FRAGMENT_RESULT_BUNDLE_KEY to result))
    }

    private fun addNewRow() {
        // Adding a row needs an active table; without one the click does nothing.
        val activeTable = activeTable ?: return
        val applicationId = activeApplication?.id.orEmpty()
        var rowId = AirtableElementUtils.generateRowId()
        // Keeps generating ids until rowRepository holds no row with that id in this application.
        // Only then is the add sent to the sync wrapper.
        while (rowRepository.containsRow(
                applicationId,
                rowId
            )
        ) {
            rowId = AirtableElementUtils.generateRowId()
        }
        modelSyncApiWrapper.addNewRow(
            applicationId = applicationId.assertModelIdType(ApplicationId::class.java),
            tableId = activeTable.id.assertModelIdType(TableId::class.java),
            rowId = rowId.assertModelIdType(RowId::class.java),
        )
    }

    private fun resetActiveTable(
        tableId: TableId?,
        isFromDestroyTable: Boolean,
        viewIdToLoadIfNotDefaultViewId: ViewId?
    ) {
        // The application id comes from the active application when there is one, and otherwise
        // from the repository's active application id.
        val activeApplication = applicationRepository.activeApplication
        val applicationId = activeApplication?.id?.assertModelIdType(ApplicationId::class.java)
            ?: applicationRepository.getActiveApplicationId()

        // An explicit tableId wins. After a table deletion, or in the preview activity, the first
        // id in visibleTableOrder is used, or a new TableId if that list has nothing usable.
        // Otherwise the repository's current active table is kept. Example: deleted table, order
        // [T2, T3] gives T2.
        val activeTableId = tableId
            ?: if (isFromDestroyTable || activity is PreviewApplicationActivity) {
                val firstTable = activeApplication?.visibleTableOrder?.getOrNull(0)
                if (!firstTable.isNullOrEmpty()) {
                    firstTable.assertModelIdType(TableId::class.java)
                } else {
                    AirtableModelId.create(TableId::class.java)
                }
            } else {
                tableRepository.getActiveTableId(applicationId)
            }

        val isSameTable = tableRepository.getActiveTableId(applicationId) == activeTableId
        // Session models are cleared, the open is logged and the child view's data is dropped only
        // when the chosen table differs from the current one. Reloading the same table keeps them.
        if (!isSameTable) {
            sessionManager.clearActiveTableModels()
            sessionManager.setActiveTableId(activeTableId.value)
            tableLogger.logTableOpened()
            recordViewWrapper.childView()?.clearData()
        }

        // Always puts the screen into its loading state: spinner shown, options hidden, add button
        // hidden, bottom bar disabled. resetActiveView enables the bar again, and
        // markTableDataLoaded hides the spinner.
        loadingSpinner.visibility = View.VISIBLE
        viewConfigOptionsActionsObservable.accept(Action.HideView)
        tableViewBottomBar.setAddRecordButtonVisibility(false)
        tableViewBottomBar.isEnabled = false

        val message = "sending loadTableData ${System.currentTimeMillis()}"

        Log.w("LoadingTimestamps", message)
        // After a deletion, any requested view is replaced by the first mobile-friendly view of
        // the new table.
        val viewToLoadIfNotDefaultViewId = if (isFromDestroyTable) {
            viewRepository.getFirstMobileFriendlyViewId(activeTableId)
        } else viewIdToLoadIfNotDefaultViewId

        sessionManager.viewToAutomaticallyLoadIfNotActiveView = viewToLoadIfNotDefaultViewId
        // The chosen view is also stored in the session. A null view is sent to the activity as
        // ViewId.Empty.
        activityContext.loadTableData(activeTableId, viewToLoadIfNotDefaultViewId ?: ViewId.Empty)
    }

    private fun resetAddNewRecordButton() {
        val activeView = sessionManager.activeView

        // Kanban views always hide the add button, whatever the permissions.
        if (activeView?.isKanbanView() == true) {
            tableViewBottomBar.setAddRecordButtonVisibility(false)
            return
        }

        // With no active table the button keeps its current state. Otherwise it shows only if the
        // session user may create rows in that table.
        val activeTable = sessionManager.activeTable ?: return
        tableViewBottomBar.setAddRecordButtonVisibility(permissionsManager.canSessionUserCreateRowInTable(activeTable))
    }

    private fun resetActiveView(viewId: ViewId) {
        val sessionManager = sessionManager
        // The spinner, the data clear and the session update happen only for a different view id.
        // Re-selecting the same view still refreshes the label, notifies the activity, updates the
        // options and enables the bottom bar.
        val isNewViewId = sessionManager.activeViewId != viewId
        if (isNewViewId) {
            loadingSpinner.visibility = View.VISIBLE
            recordViewWrapper.childView()?.clearData()
            sessionManager.updateActiveViewId(viewId)
        }
        updateViewSelectorLabel()
        activityContext.onViewSetActive(sessionManager.activeTableId, viewId.value)

        // The options receive the view only if the repository still has it.
        viewRepository.getView(viewId)?.let {
            viewConfigOptionsActionsObservable.accept(Action.UpdateAirtableView(it))
        }

        resetAddNewRecordButton()
        tableViewBottomBar.isEnabled = true
    }

    fun renderPermissions() {
        // Returns when the fragment has no context, because stream callbacks can arrive while it
        // is detached.
        if (context == null) return
        val canEditApplication = activityContext.canEdit()

        resetAddNewRecordButton()
        recordViewWrapper.notifyPermissionsChanged()
        viewConfigOptionsActionsObservable.accept(Action.UpdatePermissions)
        // The settings entry in the navigation bar follows whether the activity says the
        // application can be edited.
        tableViewNavigationBar.setShouldShowSettings(canEditApplication)
    }

    private fun isTableDataLoaded(): Boolean {
        return loadingSpinner.visibility == View.GONE
    }

    private fun onActiveViewDataLoaded(airtableView: AirtableView) {
        // The view is re-selected and the spinner hidden only when the host is
        // ApplicationActivity. The wrapper is notified in every host, even for a view that cannot
        // be shown on mobile.
        if (activityContext is ApplicationActivity) {
            // Fall back to a mobile-friendly view if this one can't be shown on mobile
            if (airtableView.isViewableOnMobile().not()) {
                // Shows an error and switches to the active table's first mobile-friendly view
                // instead.
                ErrorDialogUtils.showErrorDialog(requireContext(), resources.getString(R.string.view_not_available))
                resetActiveView(
                    viewRepository.getFirstMobileFriendlyViewId(
                        tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId())
                    )
                )
            } else {
                resetActiveView(airtableView.id)
            }
            loadingSpinner.visibility = View.GONE
        }
        recordViewWrapper.onActiveViewDataLoaded(airtableView)
    }

    fun setLoggingSource(origin: String, slot: Int?) {
        // Call before loading finishes, because these values are read once in markTableDataLoaded.
        applicationOpenOrigin = origin
        applicationOpenSlot = slot
    }

    private fun handleTableViewEvents(tableViewEvent: TableViewEvent) {
        // Only mutability changes are handled; they can change what the user may edit. Every other
        // event is ignored.
        when (tableViewEvent) {
            is TableViewEvent.MutabilityTypeChanged -> {
                renderPermissions()
            }
            else -> Unit
        }
    }

    private fun onTableViewAddedFromUserSuccess(event: TableViewAddedFromUserEvent) {
        resetActiveView(viewId = event.viewId)
    }

    fun markTableDataLoaded() {
        // Works only while the spinner is visible, so repeated calls log a single load. It then
        // logs the table, hides the spinner, logs the application open, and refreshes the label
        // and add button.
        if (loadingSpinner.visibility == View.VISIBLE) {
            val logger = tableLogger
            logger.logTableLoaded()
            loadingSpinner.visibility = View.GONE
            applicationLogger.logApplicationLoaded(
                origin = applicationOpenOrigin,
                slot = applicationOpenSlot,
            )

            maybeRequestNotificationPermissions()
            updateViewSelectorLabel()
            resetAddNewRecordButton()
        }
    }

    private fun maybeRequestNotificationPermissions() {
        // Asks only on Android 13 (API 33) and later, and only when the application has more than
        // one collaborator. Null collaborators count as zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            (activeApplication?.collaborators?.size ?: 0) > 1
        ) {
            AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(
                activity,
                Manifest.permission.POST_NOTIFICATIONS,
                POST_NOTIFICATIONS_PERMISSION_RESULTS_CODE
            )
        }
    }

    /**
     * Gallery and kanban adapters are fully rebound so cards redraw with the new cover fit. Other
     * view types ignore the change.
     */
    private fun onActiveViewCoverFitTypeChanged() {
        when (val recordView = recordViewWrapper.childView()) {
            is GalleryView -> {
                recordView.adapter?.notifyDataSetChanged()
            }

            is KanbanView -> {
                recordView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same rebinding as for the fit type, triggered when the cover column changes.
     */
    private fun onActiveViewCoverColumnIdChanged() {
        when (val recordView = recordViewWrapper.childView()) {
            is GalleryView -> {
                recordView.adapter?.notifyDataSetChanged()
            }

            is KanbanView -> {
                recordView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Switches to the table's last used view only if there is one and its id differs from the
     * current session view id. Example: V1 deleted and last used is V2, so resetActiveView(V2)
     * runs; if last used is still V1, nothing happens.
     */
    private fun onActiveViewDestroyed() {
        val previousViewId = sessionManager.activeViewId
        val latestView = viewRepository.getLastViewUsed(
            tableRepository.getActiveTableId(applicationRepository.getActiveApplicationId())
        )
        val isPreviousViewNotAvailable =
            latestView?.id != null && previousViewId == latestView.id
        if (latestView != null && !isPreviousViewNotAvailable) {
            resetActiveView(latestView.id)
        }
    }

    private fun onTableExternallySynced(tableExternalSyncEvent: TableExternalSyncEvent) {
        // Matches the status string against each state's server value. Only SYNCED and ERROR show
        // a short toast, and unmatched values are ignored.
        when (tableExternalSyncEvent.syncStatus) {
            ExternalTableSyncState.SYNCED.serverValue -> {
                Toast.makeText(
                    context,
                    resources.getString(R.string.external_sync_complete),
                    Toast.LENGTH_SHORT
                ).show()
            }

            ExternalTableSyncState.ERROR.serverValue -> {
                Toast.makeText(
                    context,
                    resources.getString(R.string.external_sync_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }

            ExternalTableSyncState.PENDING_SYNC.serverValue -> {
                // Nothing is shown while the sync is pending
            }
        }
    }

    private fun onActiveViewChanged(newActiveViewId: ViewId) {
        // Every new active view resets the wrapper. Only the preview activity selects the view
        // here; ApplicationActivity does it in onActiveViewDataLoaded.
        recordViewWrapper.reset()
        if (activityContext is PreviewApplicationActivity) {
            resetActiveView(newActiveViewId)
        }
    }

    private fun onTableDestroyed(deletedTable: DeletedTable) {
        // The toast appears only for deletions made by another client, with the table name
        // formatted into the message.
        if (!deletedTable.isFromOwnClient) {
            Toast.makeText(
                activityContext,
                String.format(
                    activityContext.resources.getString(R.string.thing_deleted),
                    deletedTable.name
                ),
                Toast.LENGTH_LONG
            ).show()
        }
        // Flagged as a deletion, so resetActiveTable falls back to the first visible table and its
        // first mobile-friendly view.
        resetActiveTable(tableId = null, isFromDestroyTable = true, viewIdToLoadIfNotDefaultViewId = null)
    }


    companion object {
        /**
         * Passed as the request code to isPermissionGrantedAndRequestIfNot in
         * maybeRequestNotificationPermissions.
         */
        const val POST_NOTIFICATIONS_PERMISSION_RESULTS_CODE = 333
        /**
         * Bundle key for the flag written in onSaveInstanceState and read in onCreateView.
         */
        private const val BUNDLE_IS_FROM_SAVED_INSTANCE_STATE = "saved_state_key"
    }
}
