/*
 * Shows the active view's sort settings as a list in a bottom sheet and writes the user's edits
 * back. The adapter is given applySortConfig and calls it with each new SortConfig. That method
 * updates the view's sort in the local table data and then passes the same config to ModelSyncApi.
 * While the sheet is open, a subscription to table view events refreshes the list when the active
 * view's sort changes from another source. onDismiss clears that subscription.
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
import com.telsavik.airtable.component.view.airtableviews.config.sort.ViewConfigSortAdapter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ViewConfigSortBottomSheetFragment : BaseBottomSheetFragment(R.string.view_config_sort_bottom_sheet_title) {

    @Inject
    lateinit var tableDataManager: TableDataManager
    @Inject
    lateinit var mobileSessionManager: MobileSessionManager
    @Inject
    lateinit var exceptionLogger: ExceptionLogger
    @Inject
    @MainThreadScheduler
    lateinit var mainThreadScheduler: Scheduler
    @Inject
    lateinit var tableEventsObservable: Observable<TableViewEvent>
    @Inject
    lateinit var tableRepository: TableRepository
    /**
     * Holds the event subscription added in onCreateView. clear() in onDismiss disposes it but
     * leaves the container usable, so a later onCreateView can add to it again.
     */
    private val disposable = CompositeDisposable()

    override fun legacyInject() {
        super.legacyInject()
        // Fills the @Inject fields only when an injector is present, and they must be set before
        // onCreateView reads them.
        injector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        with(view) {
            val linearLayoutManager = LinearLayoutManager(this@ViewConfigSortBottomSheetFragment.context)
            findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).run {
                layoutManager = linearLayoutManager
                // Passing applySortConfig as a function reference routes every edit made in the
                // list through the fragment's session lookup.
                adapter = ViewConfigSortAdapter(
                    context,
                    linearLayoutManager,
                    ::applySortConfig
                )
            }

            // Refresh only for sort changes on the active view that came from elsewhere
            disposable += tableEventsObservable
                .observeOn(mainThreadScheduler)
                .filter {
                    // activeViewId is read again for each event, so switching views while the
                    // sheet is open changes which events pass.
                    it is TableViewEvent.ConfigSortChanged &&
                        !it.isFromSelf &&
                        it.isValidForViewId(
                            mobileSessionManager.activeViewId
                        )
                }
                .subscribe(
                    { handleTableViewEvents() },
                    exceptionLogger::reportFatalException
                )
        }
        return view
    }

    internal fun applySortConfig(sortConfig: SortConfig) {
        // The view id is read before the application check. With no active application, the edit
        // is neither applied locally nor synced.
        val viewId = mobileSessionManager.activeViewId
        mobileSessionManager.activeApplicationId?.let { activeApplicationId ->
            val applicationId = activeApplicationId.assertModelIdType(ApplicationId::class.java)
            // The local model is updated first, and then the same config is sent for sync under
            // the active table of that application.
            tableDataManager.viewReplaceSortConfig(
                viewId,
                sortConfig,
                true
            )
            ModelSyncApi.applySortsForView(
                applicationId,
                tableRepository.getActiveTableId(applicationId),
                viewId,
                sortConfig
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Logs the close before dropping the subscription, so no refresh runs after dismissal.
        viewLogger.logSortsMenuClosed()
        disposable.clear()
    }

    private fun handleTableViewEvents() {
        // Nothing refreshes if the active view or its sorts are null, or if the fragment's view no
        // longer exists. The cast relies on the adapter set in onCreateView.
        mobileSessionManager.activeView?.sorts?.let { sorts ->
            view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)?.run {
                (adapter as ViewConfigSortAdapter).refreshData(sorts)
            }
        }
    }
}
