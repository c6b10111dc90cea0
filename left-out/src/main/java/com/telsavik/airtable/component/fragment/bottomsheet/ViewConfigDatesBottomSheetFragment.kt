/*
 * Shows a bottom sheet for choosing the date fields of the active view, backed by a
 * ViewConfigDateAdapter that reads date columns from the active table. The fragment resolves the
 * session and the premium flag when it is constructed, and seeds the adapter with the view's
 * existing ranges or a default one. Edits in the adapter come back through the DateAdapterListener
 * callbacks and go to ModelSyncApi with the active application, table and view ids. A subscription
 * to date range change events then pushes the resulting ranges back into the adapter. Without the
 * premium feature, the sheet keeps its base height and adds an upgrade caption below the list.
 */
package com.telsavik.airtable.component.fragment.bottomsheet

import android.content.res.Resources
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.component.view.airtableviews.config.date.ViewConfigDateAdapter
import com.telsavik.airtable.corelib.utils.plusAssign
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.api.ColumnType
import com.telsavik.airtable.model.api.DateColumnRange
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.allColumnsOfType
import com.telsavik.airtable.sync.ModelSyncApi
import com.rollbar.android.Rollbar
import io.reactivex.disposables.CompositeDisposable
import kotlin.math.roundToInt

class ViewConfigDatesBottomSheetFragment :
	BaseBottomSheetFragment(R.string.view_config_date_ranges_bottom_sheet_title),
	ViewConfigDateAdapter.DateAdapterListener {

	/**
	 * Set once in init from the active application's billing plan. It is false when there is no
	 * active application or plan, and false switches the sheet to its single-field layout.
	 */
	private val allowsDateRangeConfiguration: Boolean

	private val mobileSessionManager: MobileSessionManager
	private val dateAdapter: ViewConfigDateAdapter
	private val disposable = CompositeDisposable()

	/**
	 * Runs at construction, so the session component must already exist. If the active view has no
	 * ranges yet, building the initial list can already send a new range through onDateRangeAdded.
	 */
	init {
		val airtableComponent = AirtableApp.instance
		mobileSessionManager = airtableComponent.activeSessionComponent.sessionManager()

		val activeApplication = mobileSessionManager.activeApplication
		allowsDateRangeConfiguration = activeApplication?.billingPlan?.hasPremiumFeature("calendarDateRange") == true

		// Columns are passed as a lambda, so the adapter re-reads the active table's date columns
		// on each call instead of keeping a list fixed at construction.
		dateAdapter = ViewConfigDateAdapter(
			this,
			{ getAvailableColumns() },
			
			generateInitialDateRanges(),
			allowsDateRangeConfiguration
		)
	}

	override fun getBottomSheetHeight(): Int {
		return if (allowsDateRangeConfiguration) {
			// With premium, the sheet takes two thirds of the screen height; for example, 1920 px
			// becomes 1280 px.
			val screenHeight = Resources.getSystem().displayMetrics.heightPixels
			(screenHeight / 1.5).roundToInt()
		} else {
			super.getBottomSheetHeight()
		}
	}

	private var hasDivider = false
	override fun getHasDivider(): Boolean = hasDivider

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
		val view = super.onCreateView(inflater, container, savedInstanceState) as LinearLayout
		val recyclerView = view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view)
		// The index is taken before any caption is added, so inserting at it places the caption
		// directly above the list.
		val recyclerViewIndex = view.indexOfChild(recyclerView)

		with(AirtableApp.instance) {
			// Each created view adds one more subscription, and all of them are cleared only in
			// onDestroy.
			disposable += component.dateColumnRangeObservable()
				.observeOn(component.mainThreadScheduler())
				.subscribe(
					{ handleDateRangeChanged(it) },
					{ error -> Rollbar.reportException(error) }
				)
		}
		// Refreshes the adapter from the active view in case its ranges changed after
		// construction; with no active view, the list is empty.
		dateAdapter.setDateRanges(mobileSessionManager.activeView?.dateColumnRanges ?: emptyList())

		requireContext().run {
			val calendarDateFieldsCaption = TextView(this).apply {
				val stringId = if (allowsDateRangeConfiguration) R.string.calendar_date_fields_caption else R.string.calendar_date_fields_single_caption
				text = HtmlCompat.fromHtml(getString(stringId), HtmlCompat.FROM_HTML_MODE_LEGACY)
				setTextColor(ContextCompat.getColor(context, R.color.text))
				layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					.apply {
						val margin = context.resources.getDimensionPixelSize(R.dimen.padding_large)
						setMargins(margin, margin, margin, margin)
					}
				setLinksClickable(true)
				movementMethod = LinkMovementMethod.getInstance()
			}
			view.addView(calendarDateFieldsCaption, recyclerViewIndex)

			if (!allowsDateRangeConfiguration) {
				// Wrap content keeps the list from filling the remaining space, so the upgrade
				// caption appended after it stays visible.
				recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				val upgradeLinkCaption = TextView(this).apply {

					text = HtmlCompat.fromHtml(getString(R.string.calendar_date_field_upgrade_caption), HtmlCompat.FROM_HTML_MODE_LEGACY)
					setTextColor(ContextCompat.getColor(context, R.color.text))
					layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
						.apply {
							val margin = context.resources.getDimensionPixelSize(R.dimen.padding_large)
							setMargins(margin, margin, margin, margin)
						}
					setLinksClickable(true)
					movementMethod = LinkMovementMethod.getInstance()
				}
				view.addView(upgradeLinkCaption)
			}
		}

		recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
		recyclerView.adapter = dateAdapter

		return view
	}

	override fun onDestroy() {
		super.onDestroy()
		disposable.clear()
	}

	override fun onDateRangeAdded(dateRange: DateColumnRange) {
		ModelSyncApi.addDateColumnRangeForView(
			mobileSessionManager.activeApplicationId,
			mobileSessionManager.activeTableId,
			mobileSessionManager.activeViewId,
			dateRange
		)
	}

	/**
	 * Ranges are identified by their position in the view's list, so the index must match the
	 * order the adapter shows.
	 */
	override fun onDateRangeRemoved(rangeIndex: Int) {
		ModelSyncApi.removeDateColumnRangeForView(
			mobileSessionManager.activeApplicationId,
			mobileSessionManager.activeTableId,
			mobileSessionManager.activeViewId,
			rangeIndex
		)
	}

	override fun onDateRangeUpdated(dateRange: DateColumnRange, rangeIndex: Int) {
		ModelSyncApi.updateDateColumnRangeForView(
			mobileSessionManager.activeApplicationId,
			mobileSessionManager.activeTableId,
			mobileSessionManager.activeViewId,
			rangeIndex,
			dateRange
		)
	}

	private fun generateInitialDateRanges(): List<DateColumnRange> {
		val existingRanges = mobileSessionManager.activeView?.dateColumnRanges
		// Existing ranges win. Otherwise a default range is created and synced, but only when the
		// table has at least one date column.
		return if (existingRanges.isNullOrEmpty()) {
			if (getAvailableColumns().isNotEmpty()) {
				val range = generateDefaultDateRange()
				range?.apply {
					onDateRangeAdded(range)
				}
				listOfNotNull(range)
			} else {
				emptyList()
			}
		} else {
			existingRanges
		}
	}

	private fun generateDefaultDateRange(): DateColumnRange? {
		// Uses the first date column as the start, with no end column, duration or day count.
		return getAvailableColumns().firstOrNull()?.let {
			DateColumnRange(it.id, durationInSeconds = null, endColumnId = null, lastNumberOfDays = null)
		}
	}

	private fun getAvailableColumns(): List<Column> {
		// Includes injected columns; empty when no table is active.
		return mobileSessionManager.activeTable?.allColumnsOfType(ColumnType.DATE, includeInjected = true) ?: emptyList()
	}

	private fun handleDateRangeChanged(dateColumnRangeChangedEvent: DateColumnRangeChangedEvent) {
		dateAdapter.setDateRanges(dateColumnRangeChangedEvent.newColumnRanges)
	}
}
