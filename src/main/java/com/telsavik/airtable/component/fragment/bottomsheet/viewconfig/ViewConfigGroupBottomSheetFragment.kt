/*
 * Shows a bottom sheet for editing a view's grouping through a ViewConfigGroupAdapter. Edits made
 * in the adapter go to applyGroups, which sends the new group levels for the active application,
 * table and view to ModelSyncApi. A subscription set up in onCreateView listens for
 * GroupLevelsChanged events on the active view and refreshes the adapter from that view's
 * groupLevelsCollection. That subscription is held in a CompositeDisposable and cleared when the
 * sheet is dismissed.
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
import com.telsavik.airtable.component.view.airtableviews.config.group.ViewConfigGroupAdapter
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ViewConfigGroupBottomSheetFragment : BaseBottomSheetFragment(R.string.view_config_group_bottom_sheet_title) {

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var mobileSessionManager: MobileSessionManager

    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var tableEventsObservable: Observable<TableViewEvent>

    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            val layoutManager = LinearLayoutManager(context)
            it.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
                this.layoutManager = layoutManager
                // The callback receives the adapter's full list of group levels and forwards it to
                // applyGroups.
                adapter = ViewConfigGroupAdapter(context, layoutManager) { groups -> applyGroups(groups) }
            }

            // Events are switched to the main thread before filtering and handling, since
            // handleTableViewEvents touches views.
            disposable += tableEventsObservable
                .observeOn(mainThreadScheduler)
                .filter { event ->
                    event is TableViewEvent.GroupLevelsChanged &&
                        event.isValidForViewId(mobileSessionManager.activeView?.id ?: AirtableModelId.create(ViewId::class.java))
                }
                .subscribe(
                    { handleTableViewEvents() },
                    exceptionLogger::reportFatalException
                )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewLogger.logGroupsMenuClosed()
        // clear() disposes the subscription but leaves the CompositeDisposable usable, so a later
        // onCreateView can add a new one.
        disposable.clear()
    }

    private fun applyGroups(groups: List<GroupLevel>) {
        // The application id may be null, while the table and view ids are asserted to their
        // expected id types.
        ModelSyncApi.applyGroupLevelsForView(
            applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType(ApplicationId::class.java),
            tableId = mobileSessionManager.activeTableId.assertModelIdType(TableId::class.java),
            viewId = mobileSessionManager.activeViewId.assertModelIdType(),
            groupLevels = groups
        )
    }

    private fun handleTableViewEvents() {
        // Nothing is refreshed when there is no active view, and the same happens when the
        // fragment has no view.
        val activeView = mobileSessionManager.activeView ?: return
        // The cast assumes the adapter set in onCreateView is still attached to the RecyclerView.
        view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.let { recyclerView ->
            (recyclerView.adapter as ViewConfigGroupAdapter).refreshData(activeView.groupLevelsCollection)
        }
    }
}
