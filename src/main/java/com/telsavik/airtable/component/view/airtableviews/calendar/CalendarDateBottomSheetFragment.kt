/*
 * Shows one calendar day's schedule in a bottom sheet: a header with the date, a list of schedule
 * items and an optional add-record footer. A presenter drives it through the view contract, and
 * user actions go back out through ActionListener. showEvents shows the sheet through the supplied
 * fragment manager and stores the events in a state flow. The schedule view collects that flow
 * while started, so events sent before the view exists are still drawn once it is built. activeDay
 * and isNewRecordVisible are read only while the view is built, so later changes reach the header
 * text only on the next build.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.calendar.presenters.CalendarDateBottomSheetViewContract
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData
import com.telsavik.airtable.component.view.airtableviews.calendar.views.ScheduleAdapter
import com.telsavik.airtable.component.view.airtableviews.calendar.views.ScheduleView
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.android.RowUnitStringsResource
import com.telsavik.airtable.rowunits.android.getRowUnitString
import com.telsavik.airtable.util.ExceptionLoggerUtils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.function.Supplier

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The same tag is used to show the sheet and to look it up, so repeated showEvents calls do not
 * add a second copy.
 */
private const val CALENDAR_DAY_TAG = "calendar_day_fragment"

class CalendarDateBottomSheetFragment:
    LoggedInAirtableBottomSheetFragment(),
    CalendarDateBottomSheetViewContract {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var rowUnitRepository: RowUnitRepository
    @Inject lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    private var scheduleView: ScheduleView? = null
    var actionListener: ActionListener? = null
    var supportFragmentManagerSupplier: Supplier<FragmentManager>? = null
    private var addNewRecordView: View? = null
    /**
     * This is today until showEvents runs with a fragment manager. It feeds the header text and
     * onNewRecordClick.
     */
    private var activeDay = LocalDate.now()
    /**
     * Stored so that a footer built after setAddRecordVisibility still starts with the right
     * visibility.
     */
    private var isNewRecordVisible: Boolean = false

    /**
     * Created with the fragment, so it survives view recreation. The listener is read at tap time,
     * so a listener set later still gets the clicks.
     */
    private val adapter = ScheduleAdapter(
        recordClickedListener = { rowId: String -> actionListener?.onRecordClick(rowId) },
        initialEmptyDataStringResource = R.string.calendar_single_date_no_data,
        exceptionLogger = ExceptionLoggerUtils.getExceptionLogger(),
    )

    /**
     * Null until the first showEvents, and filterNotNull below keeps the schedule from drawing
     * before then. A StateFlow keeps only the latest value, so only the newest day is drawn.
     */
    private val scheduleDataState = MutableStateFlow<ScheduleData?>(null)

    /**
     * Uses the long localized date style of the default locale.
     */
    private fun getHeaderStringForDate(date: LocalDate): String = date.format(
        DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
    )

    override fun legacyInject() {
        super.legacyInject()
        // Fills the @Inject fields. onCreateView reads rowUnitRepository, so this must run first.
        injector?.inject(this)
    }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val context = requireContext()
            return LinearLayout(context).apply {
                val rootView = this
                orientation = LinearLayout.VERTICAL
                // The fixed height from the dimension keeps the sheet the same size however many
                // items there are.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.calendar_bottom_sheet_height),
                )

                val headerView = inflater.inflate(R.layout.calendar_date_bottom_sheet_header, rootView, false).apply {
                    findViewById<View>(R.id.header_done_button).setOnClickListener {
                        actionListener?.onDismissClick()
                    }
                    // Set once while inflating, so a later change to activeDay does not update
                    // this text.
                    findViewById<TextView>(R.id.header_date_text).text = getHeaderStringForDate(activeDay)
                }

                val applicationId: String = activeApplication?.id ?: ""
                val activeTableId: String = activeTable?.id ?: ""
                scheduleView = ScheduleView(context, adapter, true).apply {
                    setPadding(0, resources.getDimensionPixelOffset(R.dimen.padding_small), 0, 0)
                    // A zero height with weight 1 makes the schedule fill the space left between
                    // the header and the footer.
                    layoutParams= LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1f,
                    )
                    setBackgroundColor(resources.getColor(R.color.aero_background_subtle))
                    // Each non-null state replaces the list with its events and filter flag.
                    collectLatestWhileStarted(scheduleDataState.filterNotNull()) {
                        setScheduleData(
                            scheduleData = it.events,
                            viewHasFilter = it.viewHasFilter,
                        )
                    }
                }

                val footerView = inflater.inflate(R.layout.calendar_date_bottom_sheet_footer, rootView, false).apply {
                    setOnClickListener { _ ->
                        actionListener?.onNewRecordClick(activeDay)
                    }
                    visibility = when (isNewRecordVisible) {
                        true -> View.VISIBLE
                        false -> View.GONE
                    }
                    val addNewRecordText = findViewById<TextView>(R.id.add_record_text)
                    // The footer label follows the table's row unit and is rewritten on each
                    // emission from the repository.
                    collectLatestWhileStarted(
                        flow = rowUnitRepository.streamRowUnit(applicationId, activeTableId),
                    ) { rowUnit ->
                        addNewRecordText.text = context.getRowUnitString(
                            RowUnitStringsResource.CALENDAR_ADD_RECORD,
                            rowUnit = rowUnit,
                        )
                    }
                }

                addView(headerView)
                addView(scheduleView)
                addView(footerView)
                // Kept so setAddRecordVisibility can toggle the footer. Before the view exists
                // that method only stores the flag.
                addNewRecordView = footerView
            }
        }

    override fun showEvents(
        events: List<ScheduleItemData>,
        date: LocalDate,
        viewHasFilter: Boolean,
    ) {
        adapter.rootDate = date
        val fragmentManager = supportFragmentManagerSupplier?.get()
        // DialogFragment.show only commits a transaction, so activeDay is set before the header is
        // inflated. Without a supplier the events are still stored, but the sheet is not shown and
        // activeDay keeps its value.
        if (fragmentManager != null) {
            if (fragmentManager.findFragmentByTag(CALENDAR_DAY_TAG) == null) {
                this.show(fragmentManager, CALENDAR_DAY_TAG)
            }
            activeDay = date
        }
        scheduleDataState.value = ScheduleData(events, viewHasFilter)
    }

    override fun setAddRecordVisibility(isVisible: Boolean) {
        addNewRecordView?.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        isNewRecordVisible = isVisible
    }

    /**
     * This runs on every dismissal, including one from dismissView, so the listener hears about
     * each close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        actionListener?.onClickOutOfView()
    }

    override val isViewShown: Boolean get() = isAdded
    override fun dismissView() = dismiss()

    /**
     * The TableId wrapper is unwrapped to its raw value for navigation.
     */
    override fun showRecord(rowId: String, tableId: TableId) {
        val context = requireContext()
        navigator.navigateToRecordDetailView(
            context = context,
            tableId = tableId.value,
            rowId = rowId,
        )
    }

    /**
     * Callbacks for the sheet's owner: a record tap, an add-record tap with the active day, the
     * done button, and any dismissal.
     */
    interface ActionListener {
        fun onRecordClick(rowId: String)
        fun onNewRecordClick(date: LocalDate)
        fun onDismissClick()
        fun onClickOutOfView()
    }
}

/**
 * Carries the events and the filter flag together, so one state update changes both at once.
 */
private data class ScheduleData(
    val events: List<ScheduleItemData>,
    val viewHasFilter: Boolean,
)
