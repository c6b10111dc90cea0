/*
 * Runs one column's summary row: setData stores the column id and current summary function, fills
 * the spinner with the options the column type supports and shows the computed value. A spinner
 * pick goes to the sync API, and its callback stores the returned summary in the view repository
 * and refreshes the row. While attached, the presenter also listens for summary-config-changed
 * events for the active view and this column, then re-reads the column and runs setData again. The
 * listener methods return early until setData has set a column id.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.summary

import android.os.Handler
import android.os.Looper
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DEFAULT_NONE_COLUMN_SUMMARY
import com.telsavik.airtable.model.lib.api.SummaryFunctionConfig
import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SummaryFunctionPresenterImpl @Inject constructor(
    private val activeApplication: Application?,
    private val activeTable: Table?,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val tableViewEventsObservable: Observable<TableViewEvent>,
    private val exceptionLogger: ExceptionLogger,
    @MainThreadScheduler
    private val mainThreadScheduler: Scheduler,
    private val viewRepository: ViewRepository,
    private val columnRepository: ColumnRepository,
) : SummaryFunctionPresenter,
    SummaryFunctionRow.ActionsListener {

    ////////////////////////////////////////
    //// State ///// ///// ///// ///// /////
    ////////////////////////////////////////

    private var columnId: String? = null
    /**
     * Set by setData and by the server callback, so onOptionSelected can skip a pick that matches
     * the function already in effect.
     */
    private var currentSummaryFunction: SummaryFunctionType = SummaryFunctionType.NONE

    private val disposeBag = CompositeDisposable()

    /**
     * Only a SummaryFunctionRow gets this presenter as its listener, so any other
     * SummaryFunctionView implementation never reports spinner picks here.
     */
    override var view: SummaryFunctionView? = null
        set(value) {
            field = value
            (value as? SummaryFunctionRow)?.actionsListener = this
        }

    /**
     * Read from the repository on every access, so each update and event check uses whichever view
     * is active at that moment.
     */
    private val activeView: AirtableView?
        get() = viewRepository.getActiveView()

    override fun onAttach(v: SummaryFunctionView) {
        super.onAttach(v)

        // The filter reads activeView and columnId for each event, not once at attach time. An
        // event is therefore matched against the column most recently passed to setData. With no
        // active view, a newly created ViewId is used for the match. Errors are reported as fatal.
        disposeBag += tableViewEventsObservable
            .observeOn(mainThreadScheduler)
            .filter {
                it is TableViewEvent.SummaryConfigChanged && it.isValidForIds(
                    viewId = activeView?.id ?: AirtableModelId.create(ViewId::class.java),
                    columnId = columnId ?: ""
                )
            }
            .subscribe(
                { handleTableViewEvent(it) },
                { exceptionLogger.reportFatalException(it) }
            )
    }

    override fun onDetach() {
        super.onDetach()
        // clear() disposes the subscription but keeps the bag usable, so a later onAttach can
        // subscribe again.
        disposeBag.clear()
    }

    override fun setData(column: Column, columnSummary: ColumnSummary?) {
        columnId = column.id
        currentSummaryFunction = columnSummary?.summaryFunction ?: SummaryFunctionType.NONE

        // Show the spinner options
        val columnTypeProvider: BaseColumnTypeProvider = columnTypeProviderFactory.provideColumnType(column.type)
        // An option is kept only if its inputType is among the input types that the column type's
        // provider supports for these type options.
        val optionsList = SummaryFunctionConfig.values()
            .filter { option ->
                columnTypeProvider.getSupportedSummaryFunctionInputTypes(column.typeOptions)
                    .contains(option.inputType)
            }
        // If the current function is not among the filtered options, indexOfFirst gives -1 as the
        // selected position.
        view?.setSpinnerOptions(
            spinnerOptions = optionsList,
            selectedPosition = optionsList.indexOfFirst { it.type == currentSummaryFunction }
        )

        // Also show any computed values
        view?.updateComputedValues(
            columnSummary = columnSummary ?: DEFAULT_NONE_COLUMN_SUMMARY
        )
    }

    override fun onOptionSelected(summaryConfig: SummaryFunctionConfig) {
        // Don't do anything if selected option is the same
        if (summaryConfig.type == currentSummaryFunction) return
        // No column has been set through setData yet, so there is nothing to update.
        val columnId = columnId ?: return

        // Update in viewStore/backend
        modelSyncApiWrapper.updateColumnSummaryFunction(
            applicationId = activeApplication?.id.let {
                // A null or empty application id falls back to a newly created ApplicationId;
                // otherwise the string is checked as an ApplicationId. The table id below follows
                // the same rule.
                if (it.isNullOrEmpty()) AirtableModelId.create(ApplicationId::class.java)
                else assertModelIdType(it, ApplicationId::class.java)
            },
            tableId = activeTable?.id.let {
                if (it.isNullOrEmpty()) AirtableModelId.create(TableId::class.java)
                else assertModelIdType(it, TableId::class.java)
            },
            viewId = activeView?.id ?: AirtableModelId.create(ViewId::class.java),
            columnId = assertModelIdType(columnId, ColumnId::class.java),
            summaryFunction = summaryConfig.type.stringVal
        ) { columnSummary ->
            onColumnSummaryUpdated(columnSummary)
        }
    }

    /**
     * Runs as the callback of updateColumnSummaryFunction. The stored function comes from the
     * returned summary, not from the option that was picked.
     */
    internal fun onColumnSummaryUpdated(columnSummary: ColumnSummary) {
        // Update internal state
        currentSummaryFunction = columnSummary.summaryFunction
        // currentSummaryFunction is already updated at this point, but without a column id the
        // repository and the UI are left unchanged.
        val columnId = columnId ?: return

        // Update in repositories
        viewRepository.updateViewColumnSummaryByColumnIds(
            viewId = (activeView?.id ?: AirtableModelId.create(ViewId::class.java)).stringValue,
            columnSummaryByColumnIds = mapOf(columnId to columnSummary)
        )

        // Update in UI
        view?.updateComputedValues(
            columnSummary = columnSummary
        )
    }

    /**
     * Only SummaryConfigChanged is acted on. If the column id is unset or the repository has no
     * such column, the event is dropped.
     */
    internal fun handleTableViewEvent(event: TableViewEvent) {
        when(event) {
            is TableViewEvent.SummaryConfigChanged -> {
                val columnId = columnId ?: return
                val column = columnRepository.getColumn(
                    applicationId = activeApplication?.id.let {
                        if (it.isNullOrEmpty()) AirtableModelId.create(ApplicationId::class.java)
                        else assertModelIdType(it, ApplicationId::class.java)
                    },
                    columnId = assertModelIdType(columnId, ColumnId::class.java)
                ) ?: return

                // setData runs on a later main-looper message, and the column summary is read from
                // the active view at that time.
                Handler(Looper.getMainLooper()).post {
                    setData(
                        column = column,
                        columnSummary = activeView?.getCalculatedColumnSummary(
                            columnId = column.id
                        )
                    )
                }
            }
            else -> {
                // Do nothing
            }
        }
    }
}
