/*
 * Shows a bottom sheet that lists the active view's columns and lets each be shown or hidden.
 * onCreateView gives the RecyclerView an adapter whose toggle calls showOrHideCallback. That
 * callback sends the change through modelSyncApiWrapper for the active application, table and view
 * held by mobileSessionManager. Each non-null column order from viewRepository refreshes the
 * adapter and queues a reload of the active view data through requestStore. Those request
 * subscriptions are held in a CompositeDisposable that is cleared in onStop.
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
import com.telsavik.airtable.component.view.airtableviews.config.hidefields.ViewConfigHideFieldsAdapter
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.lib.api.response.BaseResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class ViewConfigHideFieldsBottomSheet :
  Hilt_ViewConfigHideFieldsBottomSheet(R.string.hide_fields_bottom_sheet_title) {

  @Inject
  lateinit var viewRepository: ViewRepository

  @Inject
  lateinit var modelSyncApiWrapper: ModelSyncApiWrapper

  @MainThreadScheduler
  @Inject
  lateinit var mainThreadScheduler: Scheduler

  @Inject
  lateinit var requestStore: RequestStore

  @Inject
  lateinit var mobileSessionManager: MobileSessionManager

  @Inject
  lateinit var tableEventsObservable: Observable<TableViewEvent>

  @Inject
  lateinit var exceptionLogger: ExceptionLogger

  private val disposable = CompositeDisposable()

  override val isInjectedByHilt: Boolean = true

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup {
    // The base class builds the root layout, which must contain bottom_sheet_recycler_view because
    // both onCreateView and onColumnOrderChanged look the list up by that id.
    val rootView = super.onCreateView(inflater, container, savedInstanceState)

    val layoutManager = LinearLayoutManager(context)
    rootView.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
      setLayoutManager(layoutManager)
      adapter = ViewConfigHideFieldsAdapter(
        context,
        showOrHideCallback = this@ViewConfigHideFieldsBottomSheet::showOrHideCallback
      )
    }

    // Null emissions are dropped before they reach onColumnOrderChanged, so the adapter only ever
    // receives a real column list.
    collectWhileStarted(
      flow = viewRepository.streamActiveViewColumnOrder().filterNotNull(),
      action = ::onColumnOrderChanged,
    )

    return rootView
  }

  internal fun showOrHideCallback(columnId: String, show: Boolean) {
    // An absent or empty active id falls back to AirtableModelId.create instead of failing, while
    // a present id is checked as an ApplicationId by assertModelIdType; the table id below follows
    // the same rule.
    val currentApplicationId = mobileSessionManager.activeApplicationId
      .takeIf { !it.isNullOrEmpty() }
      ?.let { it.assertModelIdType<ApplicationId>() }
      ?: AirtableModelId.create<ApplicationId>()
    val currentTableId = mobileSessionManager.activeTableId
      .takeIf { !it.isNullOrEmpty() }
      ?.let { it.assertModelIdType<TableId>() }
      ?: AirtableModelId.create<TableId>()
    modelSyncApiWrapper.showOrHideColumn(
      applicationId = currentApplicationId,
      tableId = currentTableId,
      viewId = mobileSessionManager.activeViewId,
      columnId = columnId.assertModelIdType<ColumnId>(),
      show = show
    )
  }

  /**
   * If the view is already gone, the adapter refresh is skipped but the reload request is still
   * queued. The cast holds because onCreateView installs this adapter type.
   */
  private fun onColumnOrderChanged(columnOrder: List<ViewColumn>) {
    view
      ?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
      ?.let {
        (it.adapter as ViewConfigHideFieldsAdapter).refreshData(columnOrder)
      }
    // Adding the subscription to disposable lets onStop cancel the request if it is still in
    // flight.
    disposable += requestStore.addRequest<BaseResponse>(
      request = modelSyncApiWrapper::loadActiveViewData
    )
      .ignoreElement() // Ignore data returned on response
      .onErrorComplete() // If we fail, we just leave the columns in their current state
      .subscribe()
  }

  /**
   * clear, unlike dispose, leaves the CompositeDisposable usable, so requests added after the
   * sheet starts again are still tracked.
   */
  override fun onStop() {
    disposable.clear()
    super.onStop()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // This runs after the base class has handled the dismissal.
    viewLogger.logHideFieldsMenuClosed()
  }
}
