/*
 * Shows the active view's columns in a RecyclerView so the user can toggle each column's
 * visibility on the cards. Each toggle goes from the adapter through showOrHideCallback to
 * ModelSyncApi, using the ids of whatever view is active at that moment. Three ViewRepository
 * streams feed the cover fit type, the cover column and the column order back into the same
 * adapter. Each handler looks the adapter up through the fragment's view, so it does nothing once
 * that view is gone.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.viewconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.fragment.bottomsheet.BaseBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.config.customizecards.ViewConfigCustomizeCardsAdapter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * A bottom sheet for customizing the cards of the active view.
 */
class ViewConfigCustomizeCardsBottomSheet
  : BaseBottomSheetFragment(R.string.customize_cards) {

  @Inject
  lateinit var mobileSessionManager: MobileSessionManager

  @Inject
  lateinit var viewRepository: ViewRepository

  @Inject
  lateinit var exceptionLogger: ExceptionLogger

  @Inject
  lateinit var tableEventsObservable: Observable<TableViewEvent>

  @Inject
  @MainThreadScheduler
  lateinit var mainThreadScheduler: Scheduler

  private val disposable = CompositeDisposable()

  // If injector is null, nothing is injected, and the first read of any lateinit field throws
  // UninitializedPropertyAccessException.
  override fun legacyInject() {
    super.legacyInject()
    injector?.inject(this)
  }

  // The adapter is attached before the streams are subscribed because every handler casts
  // recyclerView.adapter with a non-null `as`, which throws if no adapter is set.
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
    val view = super.onCreateView(inflater, container, savedInstanceState)
    val layoutManager = LinearLayoutManager(context)
    view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).apply {
      this.layoutManager = layoutManager
      adapter = ViewConfigCustomizeCardsAdapter(
        this.context,
        ::showOrHideCallback,
      )
    }

    // Keep the adapter in sync with the active view's cover and column settings

    collectWhileStarted(viewRepository.streamActiveViewCoverFitType(), ::onActiveViewCoverFitTypeChanged)

    collectWhileStarted(viewRepository.streamActiveViewCoverColumnId(), ::onActiveViewCoverColumnIdChanged)

    collectWhileStarted(viewRepository.streamActiveViewColumnOrder(), ::onColumnOrderChanged)

    return view
  }

  // Ids are read at call time, not when the sheet opened. Only the application id is null-tolerant
  // (`?.`), so a null id is passed through as null; the table and view ids are not null-checked
  // here.
  private fun showOrHideCallback(columnId: String, isShowing: Boolean) {
    ModelSyncApi.showOrHideColumn(
      applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>(),
      tableId = mobileSessionManager.activeTableId.assertModelIdType<TableId>(),
      viewId = mobileSessionManager.activeViewId.assertModelIdType<ViewId>(),
      columnId = columnId.assertModelIdType<ColumnId>(),
      show = isShowing,
    )
  }

  // A null column order becomes an empty list, which clears the rows instead of keeping stale
  // ones.
  private fun onColumnOrderChanged(columnOrder: List<ViewColumn>?) {
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
      ?.let { recyclerView ->
        (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).refreshData(columnOrder.orEmpty())
      }
  }

  // clear() disposes the current subscriptions but leaves the container usable, so it can take new
  // ones later.
  override fun onStop() {
    disposable.clear()
    super.onStop()
  }

  // A null fit type falls back to "crop". notifyDataSetChanged then rebinds every row with the new
  // value.
  private fun onActiveViewCoverFitTypeChanged(coverFitType: String?) {
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
      ?.let { recyclerView ->
        (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).coverFitType = coverFitType ?: "crop"
        (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).notifyDataSetChanged()
      }
  }

  // Unlike the fit type, a null cover column id is stored as null with no default.
  private fun onActiveViewCoverColumnIdChanged(coverColumnId: String?) {
    view?.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
      ?.let { recyclerView ->
        (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).coverColumnId = coverColumnId
        (recyclerView.adapter as ViewConfigCustomizeCardsAdapter).notifyDataSetChanged()
      }
  }
}
