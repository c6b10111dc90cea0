/*
 * Feeds a RecyclerView a flat list of date headers and event rows, and falls back to a centered
 * message when the list is empty. Replacing flatData or rootDate redraws every row. Each event
 * row's date comes from rootDate when it is set, and otherwise from the nearest header above the
 * row; that date feeds both the row's stable id and its day-of-range label. Tapping an event
 * passes its row id to recordClickedListener. Unrecognized view types in getItemId are reported
 * through exceptionLogger instead of thrown.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.views

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData.EventItemData
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleItemData.HeaderItemData
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleViewHolder
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleViewHolder.ScheduleEmptyViewHolder
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleViewHolder.ScheduleEventViewHolder
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.ScheduleViewHolder.ScheduleHeaderViewHolder
import com.telsavik.airtable.model.utils.ModelUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ScheduleAdapter(
    private val recordClickedListener: (rowId: String) -> Unit,
    @StringRes var initialEmptyDataStringResource: Int,
    private val exceptionLogger: ExceptionLogger,
) : EmptyStateRecyclerViewAdapter<ScheduleViewHolder>() {
    /**
     * When this is non-null, every event is treated as falling on this date rather than on the
     * date of the header before it.
     */
    var rootDate: LocalDate? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @StringRes
    var emptyDataStringResource: Int = initialEmptyDataStringResource
        set(value) {
            field = value
            // The message only appears in the empty state, so a rebind is needed only when there
            // is no data.
            if (getDataItemCount() == 0) {
                notifyDataSetChanged()
            }
        }

    init {
        // getItemId builds the ids from dates and row ids, so rows keep their identity across full
        // refreshes.
        setHasStableIds(true)
    }

    override fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 is a header; any other type that reaches here gets an event holder.
        return if (viewType == 1) {
            ScheduleHeaderViewHolder(inflater.inflate(R.layout.calendar_schedule_header, parent, false))
        } else {
            ScheduleEventViewHolder(inflater.inflate(R.layout.calendar_schedule_event, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        when (holder) {
            is ScheduleHeaderViewHolder -> bindHeader(holder, (flatData[position] as HeaderItemData).headerDate)
            is ScheduleEventViewHolder -> bindEvent(
                holder = holder,
                info = (flatData[position] as EventItemData).eventInfo,
                date = rootDateForItemAtIndex(position)
            )
            is ScheduleEmptyViewHolder -> {
                holder.itemView.let {
                    val textView = it as TextView
                    textView.setText(this.emptyDataStringResource)
                }
            }
        }
        // Only the final row gets the calendar_padding_fab dimension as its bottom margin.
        if (position == flatData.size -1) {
            val itemView = holder.itemView
            (itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                itemView.resources.getDimensionPixelSize(R.dimen.calendar_padding_fab)
        }
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            1 -> (flatData[position] as HeaderItemData).headerDate.hashCode().toLong()
            // Adding the hash of the row's date gives one record, repeated under several dates, a
            // different id under each date.
            2 -> rootDateForItemAtIndex(position).hashCode().toLong() + (flatData[position] as EventItemData).eventInfo.rowId.hashCode()
            // View type 999 maps to -1 without a report, unlike other unknown types.
            999 -> -1
            else -> {
                exceptionLogger.reportFatalException(IllegalStateException("Items in a schedule adapter must be either headers or events"))
                -1
            }
        }
    }

    override fun getDataItemViewType(position: Int) = flatData[position].viewType

    @SuppressLint("NotifyDataSetChanged")
    var flatData: List<ScheduleItemData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getDataItemCount() = flatData.size

    override fun getEmptyStateViewHolder(parent: ViewGroup) =
        ScheduleEmptyViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            gravity = Gravity.CENTER
            val padding = resources.getDimensionPixelSize(R.dimen.padding_large)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.empty_view_text_size))
        })

    private fun rootDateForItemAtIndex(index: Int): LocalDate {
        // Scans back for the last header before the index. For [header May 1, event, header May 2,
        // event], index 3 resolves to May 2. If rootDate is null and no header precedes the index,
        // last throws NoSuchElementException.
        return rootDate ?: flatData.subList(0, index).last { it is HeaderItemData }.let { (it as HeaderItemData).headerDate }
    }

    private fun bindHeader(holder: ScheduleHeaderViewHolder, date: LocalDate) {
        // The long localized form makes the header's wording and order follow the device locale.
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)
        holder.headerText.text = date.format(formatter)
    }

    private fun bindEvent(holder: ScheduleEventViewHolder, info: EventInfo, date: LocalDate) {
        holder.title.text = info.name
        // A single-day event shows a short time when its start has a time component, and a medium
        // date otherwise. A multi-day event gets null and falls through to the day counter.
        val dateFormatter: DateTimeFormatter? = when {
            (info.displayTimeComponentForStart && info.isSingleDayEvent()) -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            (info.isSingleDayEvent()) -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            else -> null
        }
        if (dateFormatter != null) {
            val dateString = info.startDate.toLocalDateTime().format(dateFormatter)
            holder.time.visibility = View.VISIBLE
            holder.time.text = dateString
        } else {
            val rangeDates = info.getDaysInEvent()
            // This is the one-based position of the row's date within the event's days. The second
            // day of a three-day event gives day 2 of 3, and a date outside the range gives 0.
            val day = rangeDates.indexOf(date) + 1
            holder.time.text = holder.time.resources.getString(R.string.calendar_event_day_number, day, rangeDates.size)
        }
        if (info.dateRangeInfo.label != null) {
            holder.dateRangeName.visibility = View.VISIBLE
            holder.dateRangeName.text = info.dateRangeInfo.label
        } else {
            holder.dateRangeName.visibility = View.GONE
        }
        // The listener is set on every bind because holders are reused for different records.
        holder.itemView.setOnClickListener { recordClickedListener.invoke(info.rowId) }
        // An empty color string hides the swatch and skips the tinting.
        if (info.rowColor.isEmpty()) {
            holder.rowColor.visibility = View.GONE
            return
        } else {
            holder.rowColor.visibility = View.VISIBLE
        }
        holder.rowColor.background.setTint(ModelUtils.getSelectItemBackgroundColor(holder.rowColor.context, info.rowColor))
    }
}
