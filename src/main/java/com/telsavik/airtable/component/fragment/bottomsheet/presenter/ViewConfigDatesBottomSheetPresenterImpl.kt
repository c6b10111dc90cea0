/*
 * Drives the bottom sheet that configures a view's date column ranges. On attach it subscribes to
 * range-change events, loads the table's date columns, works out the starting ranges and whether
 * range editing is allowed, and hands all of this to the view. Edits reported through the adapter
 * listener methods go to the model sync API. Each call resolves the application, table and view
 * ids from the injected providers at that moment. The subscription is held in a
 * CompositeDisposable that is cleared on detach, so each onAttach must be matched by an onDetach.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.presenter

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.fragment.bottomsheet.viewconfig.ViewConfigDatesBottomSheetFragment
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.sessions.SessionRepository
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.utils.allColumnsOfType
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The active application, table and view are read through Provider.get() at each use, so every
 * sync call sees what the providers return at that moment.
 */
class ViewConfigDatesBottomSheetPresenterImpl @Inject constructor(
    private val activeApplicationProvider: Provider<Application?>,
    private val activeTableProvider: Provider<Table?>,
    private val activeViewProvider: Provider<AirtableView?>,
    private val modelSyncApi: ModelSyncApiWrapper,
    private val dateColumnRangeObservable: Observable<DateColumnRangeChangedEvent>,
    @param:MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val sessionManager: MobileSessionManager,
    private val viewEventLogger: AirtableViewEventLogger,
    private val exceptionLogger: ExceptionLogger,
    private val sessionRepository: SessionRepository,
    private val columnRepository: ColumnRepository,
    private val applicationRepository: ApplicationRepository
) : ViewConfigDatesBottomSheetPresenter {

    override var view: ViewConfigDatesBottomSheetViewContract? = null
        set(view) {
            (view as? ViewConfigDatesBottomSheetFragment)?.actionListener = this

            field = view
        }

    /**
     * clear() is used on detach rather than dispose(), so this container can take a new
     * subscription on a later onAttach.
     */
    private val disposable = CompositeDisposable()

    override fun onAttach(v: ViewConfigDatesBottomSheetViewContract) {
        super.onAttach(v)

        // Events are observed on the main thread because the handler calls into the view. An error
        // is reported as fatal and ends the subscription.
        dateColumnRangeObservable.observeOn(mainThreadScheduler)
            .subscribe(
                this::handleDateRangeChanged
            ) { exceptionLogger.reportFatalException(it) }
            .also { disposable += it }

        // The column list is computed once here for the view and the metric, though
        // generateInitialDateRanges queries the repository again.
        val availableColumns = getAvailableColumns()
        val workspace = sessionManager.getWorkspaceById(activeApplicationProvider.get()?.workspaceId)

        // Computing the initial ranges may sync a default range before the view is initialized.
        // The editing flag is false if any link is missing, for example when there is no active
        // application, no billing plan id or no plan found.
        v.initialize(
            availableColumns = availableColumns,
            initialDateRanges = generateInitialDateRanges(),
            allowsDateRangeConfiguration = activeApplicationProvider.get()
                ?.getBillingPlanId(

                    parentWorkspace = workspace
                )
                ?.let { sessionRepository.getBillingPlan(it) }
                ?.hasPremiumFeature(
                    "calendarDateRange"
                )
                ?: false
        )

        // The metric counts eligible date columns, for example 3 columns logs 3L. This path always
        // reports a manual open.
        viewEventLogger.logCalendarDateColumnChooserOpen(
            elligibleColumns = availableColumns.size.toLong(),
            wasOpenedManually = true
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the event subscription so events stop reaching a detached view.
        disposable.clear()
    }

    // When the view has no date ranges yet, a default one is created and synced.
    private fun generateInitialDateRanges(): List<DateColumnRange> {
        val dateColumnRanges = activeViewProvider.get()?.dateColumnRanges
        return when {
            // Existing ranges are returned unchanged and nothing is synced.
            !dateColumnRanges.isNullOrEmpty() -> {
                dateColumnRanges
            }

            getAvailableColumns().isNotEmpty() -> {
                // listOfNotNull keeps the result empty if no default range can be built, and then
                // nothing is synced.
                listOfNotNull(
                    generateDefaultDateRange()?.also(::onDateRangeAdded)
                )
            }

            else -> emptyList()
        }
    }

    override fun onDateRangeAdded(dateRange: DateColumnRange) {
        modelSyncApi.addDateColumnRangeForView(
            application(),
            table(),
            viewId(),
            dateRange
        )
    }

    override fun onDateRangeRemoved(rangeIndex: Int) {
        // rangeIndex is the position in the view's list of ranges, passed through as is.
        modelSyncApi.removeDateColumnRangeForView(
            application(),
            table(),
            viewId(),
            rangeIndex
        )
    }

    override fun onDateRangeUpdated(
        dateRange: DateColumnRange,
        rangeIndex: Int
    ) {
        // This returns early with no sync when there is no active view, no ranges, or no range at
        // rangeIndex. Otherwise it syncs only if the new range differs. With ranges [A, B], index
        // 1 and B' different from B, it updates. Index 1 with an equal range does nothing, and
        // index 5 returns.
        if (
            activeViewProvider.get()?.dateColumnRanges?.getOrNull(rangeIndex)
                ?.let { range -> dateRange != range }
                ?: return
        ) {
            modelSyncApi.updateDateColumnRangeForView(
                application(),
                table(),
                viewId(),
                rangeIndex,
                dateRange
            )
        }
    }

    /**
     * Used as a method reference by the subscription. If no view is set, the event is dropped.
     */
    internal fun handleDateRangeChanged(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent) {
        view?.onDateRangeChanged(dateColumnRangeChangedEvent)
    }

    /**
     * A null or empty id falls back to AirtableModelId.create for ApplicationId; otherwise the id
     * goes through assertModelIdType.
     */
    private fun application() = activeApplicationProvider.get()?.id.let {
        when {
            it.isNullOrEmpty() -> AirtableModelId.create(ApplicationId::class.java)
            else -> it.assertModelIdType(ApplicationId::class.java)
        }
    }

    /**
     * The same fallback and type assertion as application(), applied to the table id.
     */
    private fun table() = activeTableProvider.get()?.id.let {
        when {
            it.isNullOrEmpty() -> AirtableModelId.create(TableId::class.java)
            else -> it.assertModelIdType(TableId::class.java)
        }
    }

    /**
     * Only a null id uses the fallback; an existing view id is returned without a type assertion.
     */
    private fun viewId() = activeViewProvider.get()?.id.let {
        when {
            it != null -> it
            else -> AirtableModelId.create(ViewId::class.java)
        }
    }

    /**
     * The default range starts at the first available date column and leaves the other
     * DateColumnRange fields at their defaults. It is null when there are no date columns.
     */
    private fun generateDefaultDateRange(): DateColumnRange? =
        getAvailableColumns().firstOrNull()?.let {
            DateColumnRange(
                startColumnId = it.id
            )
        }

    /**
     * Column ids come from the active table, but they are resolved against applicationRepository's
     * active application id. The result is then filtered to DATE with includeResultTypes = true,
     * and it is empty when there is no active table.
     */
    private fun getAvailableColumns(): List<Column> =
        activeTableProvider.get()?.columnIds?.let { columnIds ->
            columnRepository.getNonNullColumns(
                applicationId = applicationRepository.getActiveApplicationId(),
                columnIds = columnIds
            )
        }?.allColumnsOfType(ColumnType.DATE, includeResultTypes = true).orEmpty()
}
