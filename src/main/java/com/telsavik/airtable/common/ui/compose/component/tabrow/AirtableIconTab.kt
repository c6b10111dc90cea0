/*
 * Renders a Material 3 tab whose only content is a drawable icon, sized by a Dp value and
 * described by a string resource. Both the tab and the icon carry the same Sentry tag. The
 * selected flag decides whether the icon takes the surrounding content color or the theme's subtle
 * foreground color. Two previews show the tab in each state.
 */
package com.telsavik.airtable.common.ui.compose.component.tabrow

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme

import io.sentry.compose.SentryModifier.sentryTag

/**
 * Default edge length for the icon, used as both its width and height by Modifier.size when the
 * caller passes no size.
 */
private val TabIconSize = 20.dp

/**
 * A tab row tab that renders a [DrawableRes] icon instead of a text label. The selected tab
 * uses the current content color, unselected tabs use the subtle foreground color.
 * Meant to be used inside an [AirtableScrollableTabRow].
 */
@Composable
fun AirtableIconTab(
	@DrawableRes drawableResId: Int,
	@StringRes contentDescriptionResId: Int,
	selected: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	size: Dp = TabIconSize,
) {
	// Read from the composition, so the selected color follows whatever content color encloses the
	// tab rather than a fixed theme value.
	val selectedColor = LocalContentColor.current
	val unselectedColor = AirtableTheme.colors.foreground.subtle
	// Only the icon slot is filled, so the tab shows no text. The Sentry tag comes before the
	// caller's modifier in the chain, so the caller's modifier adds to the tag and does not
	// replace it.
	Tab(
		selected = selected,
		onClick = onClick,
		modifier = Modifier.sentryTag("AirtableIconTab").then(modifier),
		icon = {
			Icon(
				painter = painterResource(drawableResId),
				contentDescription = stringResource(contentDescriptionResId),
				modifier = Modifier.sentryTag("AirtableIconTab").then(Modifier.size(size)),
			)
		},
		selectedContentColor = selectedColor,
		unselectedContentColor = unselectedColor,
	)
}

/**
 * The two previews show the same icon with only selected changed, so the two content colors can be
 * compared.
 */
@Preview
@Composable
private fun PreviewAirtableIconTabSelected() {
	AirtableIconTab(
		drawableResId = R.drawable.ic_chevron_circle_up,
		contentDescriptionResId = 0,
		selected = true,
		onClick = {},
	)
}

@Preview
@Composable
private fun PreviewAirtableIconTabUnselected() {
	AirtableIconTab(
		drawableResId = R.drawable.ic_chevron_circle_up,
		contentDescriptionResId = 0,
		selected = false,
		onClick = {},
	)
}
