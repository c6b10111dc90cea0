/*
 * Binds an application row: it shows the icon and label, makes the application active and opens it
 * on click with an origin tag for metrics, and starts a drag on long press when reordering is
 * allowed. Touch events go to a GestureDetector whose listener turns a single tap into
 * performClick, which reaches the row's click listener, and a long press into onStartDrag. The
 * ItemTouchHelperViewHolder callbacks show a raised shadow while the row is being dragged and
 * clear it afterwards.
 */
package com.telsavik.airtable.component.applicationslist.viewholders

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.ApplicationActivity
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.component.adapter.ColumnConfigListAdapter
import com.telsavik.airtable.component.view.ApplicationIconView
import com.telsavik.airtable.lib.ItemTouchHelperViewHolder
import com.telsavik.airtable.metrics.core.EventData
import com.telsavik.airtable.model.lib.api.Application

/**
 * View holder for an application row.
 */
class ApplicationItemViewHolder(
  view: View,
  private val onStartDragListener: ColumnConfigListAdapter.OnStartDragListener,
) : BaseApplicationListViewHolder(view), ItemTouchHelperViewHolder {

  private val iconView: ApplicationIconView = view.findViewById(R.id.icon)
  private val labelTextView: TextView = view.findViewById(R.id.label)
  /**
   * Replaced on every bind, so it always names the application this recycled holder currently
   * shows.
   */
  var application: Application? = null
    private set

  private val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {

    // Written by bindData on each bind, so a recycled holder does not keep the previous row's
    // setting.
    var canReorder = false

    override fun onSingleTapUp(e: MotionEvent): Boolean {
      itemView.performClick()

      return true
    }

    override fun onLongPress(event: MotionEvent) {
      // Return if swiping/reorder disabled
      if (!canReorder) return

      // GestureDetector passes the initial down event to onLongPress, so this check normally
      // holds.
      if (event.action == MotionEvent.ACTION_DOWN) {
        onStartDragListener.onStartDrag(this@ApplicationItemViewHolder)
      }
    }
  }

  private val gestureDetector = GestureDetector(itemView.context, gestureDetectorListener)
  private val mobileSessionManager = itemView.context.getActiveSessionEntryPoint().sessionManager()

  fun bindData(
    application: Application,
    canReorder: Boolean,
    isSearch: Boolean,
    isSharedWorkspace: Boolean,
    recentlyOpenedSlot: Int,
  ) {
    this.application = application
    iconView.update(
      name = application.name,
      icon = application.icon,
      colorName = application.color,
    )
    labelTextView.text = application.name

    gestureDetectorListener.canReorder = canReorder
    // Reset on each bind because a recycled holder may still carry visibility or a drag shadow
    // from an earlier use.
    itemView.visibility = View.VISIBLE
    itemView.background = null

    itemView.setOnClickListener {
      // Active models are cleared before the new application is set, so nothing from a previously
      // opened application remains active.
      mobileSessionManager.clearAllActiveModels()
      mobileSessionManager.setActiveApplication(application.id)

      // Precedence decides overlapping cases: a search result that also has recent slot 2 reports
      // SEARCH, and a negative slot means the row is not a recent one.
      val origin = when {
        isSearch -> EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.SEARCH.value
        recentlyOpenedSlot >= 0 -> EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.RECENT.value
        isSharedWorkspace -> EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.SHARED_BASES.value
        else -> EventData.ApplicationLoadedEventData.ApplicationOpenOrigin.WORKSPACE_BASES.value
      }

      ApplicationActivity.start(
        context = itemView.context,
        applicationId = application.id,
        startBoot = false,
        origin = origin,
        recentlyOpenedSlot = recentlyOpenedSlot,
      )
    }
    // The detector's result is returned as the touch listener's result, so taps and long presses
    // are routed through gestureDetectorListener.
    itemView.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
    }
  }

  override fun onItemSelected() {
    itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.raised_shadow)
  }

  override fun onItemClear() {
    itemView.background = null
  }
}
