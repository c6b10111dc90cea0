// Stand-in for com.kizitonwose.calendarview.CalendarView of CalendarView 1.x, which no registry serves: a horizontal
// RecyclerView with one page per month (header from cv_monthHeaderResource, weeks of cells from
// cv_dayViewResource), bound through dayBinder and monthHeaderBinder.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.YearMonth

open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var daySize: Size = SIZE_SQUARE
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    private var months: List<CalendarMonth> = emptyList()
    private var lastScrolledMonth: CalendarMonth? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        // Always snaps one month at a time, horizontally, and reads neither cv_scrollMode nor
        // cv_orientation; CalendarView 1.x scrolls continuously unless cv_scrollMode asks for
        // paging.
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { buildMonth(it, firstDayOfWeek) }
            .toList()
        lastScrolledMonth = null
        adapter = MonthAdapter()
        post { notifyMonthScrolled() }
    }

    fun scrollToMonth(month: YearMonth) {
        val index = indexOf(month).takeIf { it >= 0 } ?: return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        post { notifyMonthScrolled() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month).takeIf { it >= 0 } ?: return
        smoothScrollToPosition(index)
    }

    /** A day with owner PREVIOUS_MONTH is shown in the month after its own, NEXT_MONTH in the one before. */
    fun notifyDateChanged(date: java.time.LocalDate, owner: DayOwner = DayOwner.THIS_MONTH) {
        val month = when (owner) {
            DayOwner.PREVIOUS_MONTH -> date.yearMonth.plusMonths(1)
            DayOwner.THIS_MONTH -> date.yearMonth
            DayOwner.NEXT_MONTH -> date.yearMonth.minusMonths(1)
        }
        notifyMonthChanged(month)
    }

    fun notifyMonthChanged(month: YearMonth) {
        val index = indexOf(month).takeIf { it >= 0 } ?: return
        adapter?.notifyItemChanged(index)
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    fun findLastVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findLastVisibleItemPosition())

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    private fun notifyMonthScrolled() {
        val month = months.getOrNull((layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
            ?: findFirstVisibleMonth() ?: return
        if (month != lastScrolledMonth) {
            lastScrolledMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val last = yearMonth.atEndOfMonth()
        var start = first
        while (start.dayOfWeek != firstDayOfWeek) start = start.minusDays(1)
        val days = generateSequence(start) { it.plusDays(1) }
            .takeWhile { it <= last || it.dayOfWeek != firstDayOfWeek }
            .map { date ->
                val owner = when {
                    date < first -> DayOwner.PREVIOUS_MONTH
                    date > last -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(date, owner)
            }
            .toList()
        return CalendarMonth(yearMonth, days.chunked(7))
    }

    private class MonthViewHolder(val root: LinearLayout) : ViewHolder(root) {
        var headerContainer: ViewContainer? = null
    }

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val holder = MonthViewHolder(root)
            val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (monthHeaderResource != 0 && headerBinder != null) {
                val header = LayoutInflater.from(parent.context).inflate(monthHeaderResource, root, false)
                root.addView(header)
                holder.headerContainer = headerBinder.create(header)
            }
            return holder
        }

        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            val root = holder.root
            val headerContainer = holder.headerContainer
            headerContainer?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            // Week rows are built anew on each bind, as months differ in their number of weeks.
            root.removeViews(if (headerContainer != null) 1 else 0, root.childCount - if (headerContainer != null) 1 else 0)
            val binder = dayBinder as DayBinder<ViewContainer>?
            if (dayViewResource == 0 || binder == null) return
            val inflater = LayoutInflater.from(root.context)
            for (week in month.weekDays) {
                val row = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
                for (day in week) {
                    val dayView: View = inflater.inflate(dayViewResource, row, false)
                    // SIZE_SQUARE gives a wrap-content height here, not a height equal to the
                    // cell's width as in CalendarView 1.x. Any width in daySize is ignored in
                    // favour of an equal seventh of the row.
                    val height = if (daySize.height == Int.MIN_VALUE) LinearLayout.LayoutParams.WRAP_CONTENT else daySize.height
                    dayView.layoutParams = LinearLayout.LayoutParams(0, height, 1f)
                    row.addView(dayView)
                    // A new container is created on every bind; CalendarView 1.x creates a cell's
                    // container once and only binds it again when the cell is reused.
                    binder.bind(binder.create(dayView), day)
                }
                root.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
        }
    }

    companion object {
        /** Square cells whose width is a seventh of the calendar's. */
        @JvmField
        val SIZE_SQUARE = Size(Int.MIN_VALUE, Int.MIN_VALUE)

        /** Cells a seventh of the calendar's width wide and [height] pixels high. */
        @JvmStatic
        fun sizeAutoWidth(height: Int) = Size(Int.MIN_VALUE, height)
    }
}
