/*
 * Shows a bottom sheet of columns the user can stack a view by, and saves the chosen column
 * through the sync API. onCreateView wires the adapter's click callback to onStackByChanged. It
 * then subscribes to table view events for the active view on the main thread, and collects the
 * active view's column order. Both streams lead to refreshData, which passes no data and only asks
 * the adapter to rebind. The event subscription lives in one composite disposable that is cleared
 * on dismiss.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.config.stackby.ViewConfigStackByAdapter
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.generateNewGroupLevel
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ViewConfigStackByBottomSheet : BaseBottomSheetFragment(R.string.kanban_choose_grouping_field_title) {

    @Inject lateinit var exceptionLogger: ExceptionLogger
    @Inject lateinit var mobileSessionManager: MobileSessionManager
    @Inject @MainThreadScheduler lateinit var mainThreadScheduler: Scheduler
    @Inject lateinit var tableEventsObservable: Observable<TableViewEvent>
    @Inject lateinit var viewRepository: ViewRepository

    /**
     * Holds the table-event subscription. onDismiss clears it rather than disposing it, so it can
     * still take new subscriptions if the view is created again.
     */
    private val disposable = CompositeDisposable()

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val layoutManager = LinearLayoutManager(context)
        val recyclerView: RecyclerView = view.findViewById(R.id.bottom_sheet_recycler_view)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = ViewConfigStackByAdapter(recyclerView.context, ::onStackByChanged)
        // The filter reads activeViewId on every event, so each event is matched against whichever
        // view is active when it arrives.
        disposable += tableEventsObservable
            .observeOn(mainThreadScheduler)
            .filter { tableViewEvent ->
                val activeViewId = mobileSessionManager.activeViewId
                tableViewEvent.isValidForViewId(activeViewId)
            }
            .subscribe(
                ::handleTableViewEvents,
                exceptionLogger::reportFatalException,
            )
        // Changes to the active view's column order also redraw the list.
        collectWhileStarted(viewRepository.streamActiveViewColumnOrder()) {
            refreshData()
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposable.clear()
    }

    /**
     * Sends a list holding only one new group level for the chosen column, so earlier levels are
     * not in what is sent. The application id may be null and is checked only when present.
     */
    private fun onStackByChanged(columnId: String) {
        ModelSyncApi.applyGroupLevelsForView(
            applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>(),
            tableId = mobileSessionManager.activeTableId.assertModelIdType<TableId>(),
            viewId = mobileSessionManager.activeViewId.assertModelIdType<ViewId>(),
            groupLevels = listOf(generateNewGroupLevel(columnId)),
        )
    }

    private fun handleTableViewEvents(event: TableViewEvent) {
        // Only group-level changes trigger a refresh; every other event for this view is ignored.
        when (event) {
            is TableViewEvent.GroupLevelsChanged -> refreshData()
            else -> { /* no-op */ }
        }
    }

    /**
     * Finds the recycler view again on each call; if the fragment has no view, the call does
     * nothing. The cast relies on the adapter set in onCreateView.
     */
    private fun refreshData() {
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.let {
            (it.adapter as ViewConfigStackByAdapter).notifyDataSetChanged()
        }
    }
}
