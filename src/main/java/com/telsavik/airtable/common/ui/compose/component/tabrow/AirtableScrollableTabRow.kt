/*
 * Builds a scrollable tab row with a fixed 50 dp height, a 1 dp bottom line drawn by a modifier
 * and a 2 dp indicator under the selected tab. The row and the indicator are both tagged for
 * Sentry. The row's own divider slot is left empty, so the custom line is the only one drawn. The
 * file-wide opt-in covers the experimental Material 3 API, and a preview shows the row with one
 * icon tab.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.compose.foundation.layout.height
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Public, so other layouts can match the row's height. The divider sits at the bottom edge of this
 * height.
 */
val TabRowHeight = 50.dp
private val TabRowDividerThickness = 1.dp
private val TabRowIndicatorThickness = 2.dp

/**
 * A [SecondaryScrollableTabRow] with a fixed height, a 1 dp bottom divider,
 * and a 2 dp indicator. Use together with [AirtableIconTab].
 *
 * The leading space of the row is padded via [edgePadding].
 */
@Composable
fun AirtableScrollableTabRow(
	selectedTabIndex: Int,
	modifier: Modifier = Modifier,
	edgePadding: Dp = 0.dp,
	tabs: @Composable () -> Unit,
) {
	// Captured during composition and closed over by the drawBehind lambda, which runs later in
	// the draw phase.
	val dividerColor = AirtableTheme.colors.border.default
	// Draws the bottom divider behind the row.
	val dividerModifier = modifier
		.height(TabRowHeight)
		.drawBehind {
			// Converted to pixels in the draw scope, so the line stays 1 dp at any density. At
			// density 2 the row is 100 px tall and the line fills y 98 to 100.
			val thickness = TabRowDividerThickness.toPx()
			drawRect(
				color = dividerColor,
				topLeft = Offset(0f, size.height - thickness),
				size = Size(size.width, thickness),
			)
		}
	// The empty divider lambda keeps the default divider from drawing over the custom line.
	// dividerModifier follows the Sentry tag, so the caller's modifier and the fixed height still
	// apply.
	SecondaryScrollableTabRow(
		selectedTabIndex = selectedTabIndex,
		modifier = Modifier.sentryTag("AirtableScrollableTabRow").then(dividerModifier),
		containerColor = AirtableTheme.colors.background.default,
		edgePadding = edgePadding,
		indicator = {
			// The offset modifier makes the indicator follow the selected tab.
			val indicatorModifier = Modifier.tabIndicatorOffset(selectedTabIndex, matchContentSize = true)
			TabRowDefaults.SecondaryIndicator(
				modifier = Modifier.sentryTag("AirtableScrollableTabRow").then(indicatorModifier),
				height = TabRowIndicatorThickness,
				color = AirtableTheme.colors.foreground.default,
			)
		},
		divider = {},
		tabs = tabs,
	)
}

/**
 * Wrapped in AirtableTheme so the colors the row reads come from the theme. The single tab at
 * index 0 shows the indicator in its selected position.
 */
@Composable
@androidx.compose.ui.tooling.preview.Preview(showBackground = true)
private fun AirtableScrollableTabRowPreview() {
	AirtableTheme {
		AirtableScrollableTabRow(selectedTabIndex = 0) {
			AirtableIconTab(
				drawableResId = R.drawable.ic_chevron_circle_up,
				contentDescriptionResId = 0,
				selected = true,
				onClick = {},
			)
		}
	}
}
