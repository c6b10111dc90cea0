/*
 * Draws one calendar record as a bordered, rounded, clickable row in a day list, with a colour
 * stripe, a title column and an optional cover thumbnail. DayEventView lays out the row.
 * EventDetails builds the one-line title, adding a spanning-days suffix for multi-day events, and
 * shows the start time and warning icon only for single-day events. The two CoverImage overloads
 * draw nothing when the state has no cover image; otherwise they hand drawing to the image state's
 * renderer inside a 56dp clipped box. Three previews render fixed states with do-nothing
 * navigation callbacks.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.component.recordcolor.RecordColorStripe
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.compose.utils.optionalClickable
import com.telsavik.airtable.composescope.KeyedViewModelStoreScope
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.context.LocalInterfacePageId
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.InterfaceNavigationCallbacks
import com.telsavik.airtable.model.lib.api.SelectItemColor
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Width of the outline drawn around every event row.
 */
private val eventBorder = 1.dp
/**
 * The stripe gets fillMaxHeight before size, and size stays within the height that fillMaxHeight
 * already fixed, so in effect this value sets only the stripe's width.
 */
private val eventColorStripeWidth = 6.dp

/**
 * Locale-dependent short time pattern, so the same midnight start may show as "12:00 AM" in one
 * locale and "00:00" in another. It needs a value that carries a time of day; the previews build
 * startDate with atStartOfDay().
 */
private val dayItemFormat = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

/**
 * Emits the whole event row: stripe, details and cover image, left to right. The click action
 * comes from state.createCalendarEventCallback(callbacks), so the state decides what a tap does.
 */
@Composable
fun DayEventView(
    state: CalendarPageElementRowState,
    callbacks: InterfaceNavigationCallbacks,
    modifier: Modifier = Modifier
) {
    // height(IntrinsicSize.Max) gives the row the height of its tallest child, which lets the
    // stripe's fillMaxHeight match the text column or the 56dp image. Clip and border come before
    // the click modifier and padding, so the tap area is the rounded bordered shape, including its
    // padding.
    Row(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .clip(RoundedCornerShape(CornerRadii.large))
            .border(eventBorder, AirtableTheme.colors.border.default, RoundedCornerShape(CornerRadii.large))
            .optionalClickable(state.createCalendarEventCallback(callbacks))
            .padding(
                horizontal = Spacing.small,
                vertical = Spacing.xsmall,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Colour comes straight from state.color, which the no-colour preview leaves null.
        RecordColorStripe(
            colorResId = state.color,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = Spacing.xsmall)
                .size(eventColorStripeWidth),
        )

        // EventDetails applies weight(1f) itself, so the text takes all width the stripe and image
        // leave and the image stays at the row's end.
        EventDetails(
            state = state,
            modifier = Modifier.padding(vertical = Spacing.small)
        )

        // Adds nothing to the row when state.coverImage is null.
        CoverImage(state, callbacks)
    }
}

@Preview
@Composable
private fun DayEventViewPreview() {
    // Single-day, date-only event whose start and end are both today's midnight, with the warning
    // icon on.
    val state =
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("rec3829273648"), 0),
            startDate = LocalDate.now().atStartOfDay(),
            endDate = LocalDate.now().atStartOfDay(),
            title = "Do Laundry",
            color = SelectItemColor.CYAN.backgroundColorRes,
            recordDetailsNavArgs = null,
            coverImage = null,
            isDateTime = false,
            showWarningIcon = true
        )
    // Gives the composition below a page id, as a running interface page would have.
    CompositionLocalProvider(LocalInterfacePageId provides PageId("Page456")) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // No-op proxy standing in for the navigation callbacks in previews.
            check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
            // remember keeps one handler across recompositions; it ignores the proxy, method and
            // arguments of every call.
            val handler = remember { InvocationHandler { _, _, _ -> Unit } }
            // A JDK dynamic proxy that implements the interface by sending each method call to the
            // handler above, so any navigation a tap triggers does nothing.
            val callbacks = Proxy.newProxyInstance(
                InterfaceNavigationCallbacks::class.java.classLoader,
                arrayOf(InterfaceNavigationCallbacks::class.java),
                handler,
            ) as InterfaceNavigationCallbacks
            DayEventView(
                state = state,
                callbacks,
            )
        }
    }
}

@Preview
@Composable
private fun DayEventViewMultiDayPreview() {
    // Multi-day event lasting from today to three days later, shown as day 1 of 3 through
    // multiDayMetaData.
    val state =
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("recasd908234"), 0),
            startDate = LocalDate.now().atStartOfDay(),
            endDate = LocalDate.now().plusDays(3).atStartOfDay(),
            title = "Do More Laundry",
            color = SelectItemColor.CYAN.backgroundColorRes,
            recordDetailsNavArgs = null,
            coverImage = null,
            isDateTime = false,
            multiDayMetaData = CalendarPageElementRowState.MultiDayMetaData(
                dayIndex = 1,
                totalDays = 3,
                relativeStartDate = LocalDate.now().plusDays(1)
            ),
            showWarningIcon = true
        )
    CompositionLocalProvider(LocalInterfacePageId provides PageId("Page123")) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // No-op proxy standing in for the navigation callbacks in previews.
            check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
            val handler = remember { InvocationHandler { _, _, _ -> Unit } }
            val callbacks = Proxy.newProxyInstance(
                InterfaceNavigationCallbacks::class.java.classLoader,
                arrayOf(InterfaceNavigationCallbacks::class.java),
                handler,
            ) as InterfaceNavigationCallbacks
            DayEventView(
                state = state,
                callbacks,
            )
        }
    }
}

/**
 * Exercises a null colour and a title long enough to be cut by the one-line ellipsis.
 */
@Preview
@Composable
private fun DayEventViewNoColorPreview() {
    val state =
        CalendarPageElementRowState(
            compositeRowId = CalendarCompositeRowId(RowId("recasd908234"), 0),
            startDate = LocalDate.now().atStartOfDay(),
            endDate = LocalDate.now().atStartOfDay(),
            title = "Do Laundry Do Laundry Do Laundry Do Laundry Do Laundry Do Laundry",
            color = null,
            recordDetailsNavArgs = null,
            coverImage = null,
            isDateTime = false,
            showWarningIcon = true
        )
    CompositionLocalProvider(LocalInterfacePageId provides PageId("PageId")) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
        ) {
            // No-op proxy standing in for the navigation callbacks in previews.
            check(LocalInspectionMode.current) { "previewDummy() should only be used in compose previews." }
            val handler = remember { InvocationHandler { _, _, _ -> Unit } }
            val callbacks = Proxy.newProxyInstance(
                InterfaceNavigationCallbacks::class.java.classLoader,
                arrayOf(InterfaceNavigationCallbacks::class.java),
                handler,
            ) as InterfaceNavigationCallbacks
            DayEventView(
                state = state,
                callbacks,
            )
        }
    }
}

/**
 * Needs RowScope as its receiver because weight() exists only inside a Row.
 */
@Composable
private fun RowScope.EventDetails(
    state: CalendarPageElementRowState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .weight(1f)
            .padding(start = Spacing.small),
        verticalArrangement = Arrangement.spacedBy(Spacing.xsmall),
        horizontalAlignment = Alignment.Start,
    ) {
        // For an event that is not single-day, the suffix uses dayIndex and totalDays from
        // multiDayMetaData, falling back to 1 and state.length when there is none. The multi-day
        // preview passes 1 and 3 to the resource string.
        val spanningDaysTitle = if (!state.isSingleDay()) {
            stringResource(
                R.string.calendar_event_title_spanning_days,
                state.multiDayMetaData?.dayIndex ?: 1,
                state.multiDayMetaData?.totalDays ?: state.length
            )
        } else {
            null
        }
        // Joined with no separator, so any spacing before the suffix must come from the resource
        // string itself.
        val eventTitle = state.title + (spanningDaysTitle ?: "")
        // One line with an ellipsis keeps every row the same text height however long the title
        // is.
        Text(
            text = eventTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AirtableTheme.typography.header.small,
        )

        // Multi-day events show no time line, only the suffixed title.
        if (state.isSingleDay()) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                (state.multiDayMetaData?.relativeStartDate ?: state.startDate)?.let {
                    // The block runs when relativeStartDate or startDate is non-null, and the text
                    // always shows the time of state.startDate.
                    Text(
                        text = dayItemFormat.format(state.startDate),
                        style = AirtableTheme.typography.text.smallNormal
                    )
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    if (state.showWarningIcon) {
                        Icon(
                            modifier = Modifier
                                .padding(horizontal = Spacing.xsmall)
                                .size(IconSizes.small),
                            painter = painterResource(R.drawable.ic_warning),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns before emitting anything when there is no cover image. Otherwise it gives the thumbnail
 * a fixed 56dp square clipped to the same large corner radius as the row.
 */
@Composable
private fun CoverImage(
    state: CalendarPageElementRowState,
    callbacks: InterfaceNavigationCallbacks
) {
    // Early return from a composable is allowed here because nothing has been emitted yet.
    val coverImage = state.coverImage ?: return
    Box(
        modifier = Modifier
            .size(56.dp)
            .clip(RoundedCornerShape(CornerRadii.large)),
        contentAlignment = Alignment.TopStart
    ) {
        // Resolves to the overload taking RowImageViewState, since coverImage has that type after
        // the null check.
        CoverImage(
            coverImage,
            Modifier.fillMaxSize(),
            callbacks
        )
    }
}

/**
 * Runs the renderer inside KeyedViewModelStoreScope keyed by state.key, and passes through the
 * image state's column options, cell value with its update source, and fit type.
 */
@Composable
private fun CoverImage(state: RowImageViewState, modifier: Modifier, callbacks: InterfaceNavigationCallbacks) {
    KeyedViewModelStoreScope(state.key) {
        state.renderer.CalendarEventThumbnailView(
            options = state.columnTypeOptions,
            cellValueWithUpdateSource = state.cellValueWithUpdateSource,
            navigationCallbacks = callbacks,
            fitType = state.fitType,
            modifier = modifier
        )
    }
}
