/*
 * Draws a centred row of circular dots, one per pager page. The dot for the given page is blue and
 * the others are gray. The overload that takes a PagerState reads the count and page from it and
 * delegates to the overload that takes plain numbers, so both draw identically.
 */
package com.telsavik.airtable.common.ui.compose.component.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import io.sentry.compose.SentryModifier.sentryTag

@Composable
fun PagerPageIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is always forced to full width, so the centred spacing spreads across
    // the whole available width.
    Row(
        Modifier.sentryTag("PagerPageIndicator")
            .then(modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normal, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
    ) {
        // One dot per page; a pageCount of zero draws nothing, and a currentPage outside 0 until
        // pageCount leaves every dot gray.
        repeat(pageCount) { iteration ->
            if (iteration == currentPage) {
                // Highlighted and plain dots share the same size; only the colour marks the active
                // page.
                Box(
                    Modifier.size(Spacing.normal)
                        .background(
                            color = AirtableTheme.colors.blueExtended.normal,
                            shape = CircleShape
                        )
                )
            } else {
                Box(
                    Modifier.size(Spacing.normal)
                        .background(color = AirtableTheme.colors.lightGray4, shape = CircleShape)
                )
            }
        }
    }
}

@Composable
fun PagerPageIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    // targetPage is used rather than currentPage, so during a swipe or an animated scroll the
    // highlight jumps to the destination page before it settles. A PagerState with zero pages
    // draws no dots.
    PagerPageIndicator(
        pageCount = pagerState.pageCount,
        currentPage = pagerState.targetPage,
        modifier = Modifier.sentryTag("PagerPageIndicator").then(modifier)
    )
}
