/*
 * Draws a dashboard element's header row, with an optional title and an optional subtitle stacked
 * in a weighted column. An expand button sits at the top right only when expanded is true. The row
 * is skipped entirely when there is no text and the element is not expanded. onClick reaches only
 * that button.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.interfaces.lib.compose.ui.button.ExpandButton

/**
 * Element header displaying a title and subtitle.
 */

@Composable
internal fun DashboardElementHeader(
	title: String?,
	subtitle: String?,
	expanded: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	// Nothing is composed, and the passed modifier is not applied, when both strings are null or
	// empty and expanded is false. For example, title "" with subtitle null and expanded false
	// renders nothing.
	if (expanded || !title.isNullOrEmpty() || !subtitle.isNullOrEmpty()) {
		Row(
			modifier = modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top,
		) {
			// weight(1f) gives the text all the width the button leaves free. The minimum height
			// matches the button's, so a single line of text is centered against it.
			Column(
				modifier = Modifier
					.weight(1f)
					.heightIn(min = ButtonDefaults.MinHeight),
				verticalArrangement = Arrangement.spacedBy(Spacing.xsmall, Alignment.CenterVertically),
				horizontalAlignment = Alignment.Start,
			) {
				if (!title.isNullOrEmpty()) {
					Text(
						text = title,
						modifier = Modifier
							.fillMaxWidth(),
						style = AirtableTheme.typography.header.small,
					)
				}
				if (!subtitle.isNullOrEmpty()) {
					Text(
						text = subtitle,
						modifier = Modifier
							.fillMaxWidth(),
						color = AirtableTheme.colors.foreground.subtle,
						style = AirtableTheme.typography.text.defaultNormal,
					)
				}
			}
			// onClick is wired only here, so taps do nothing while collapsed.
			if (expanded) {
				ExpandButton(
					onClick = onClick,
					borderColor = AirtableTheme.colors.foreground.subtlest,
					modifier = Modifier
						.align(Alignment.Top)
						.padding(start = Spacing.large)
				)
			}
		}
	}
}
