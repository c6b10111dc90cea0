/*
 * Builds a one-line header row for input fields: an optional leading icon, a title that fills the
 * remaining width, and an optional trailing icon. The overload that takes drawable resource ids
 * turns them into painters and hands everything to the Painter overload, which does all the
 * layout.
 */
package com.telsavik.airtable.common.ui.compose.component.inputfield

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.telsavik.airtable.common.ui.compose.R
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.IconSizes
import com.telsavik.airtable.common.ui.compose.theme.Spacing

/**
 * Shared text header for input fields.
 */
@Composable
fun InputFieldHeader(
	leadingIcon: Painter? = null,
	text: String,
	trailingIcon: Painter? = null,
	trailingIconDescription: String?,
	modifier: Modifier = Modifier,
) {
	// The xsmall gap from spacedBy only goes between children that are actually emitted, so a
	// missing icon leaves no extra gap.
	Row(
		modifier = modifier,
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(Spacing.xsmall),
	) {
		// The leading icon reuses the header text as its content description.
		if (leadingIcon != null) {
			Icon(
				modifier = Modifier.size(IconSizes.normal),
				painter = leadingIcon,
				tint = AirtableTheme.colors.foreground.subtler,
				contentDescription = text,
			)
		}
		// Because of weight(1f), the text takes whatever width the icons leave, which keeps the
		// trailing icon at the end; long titles are cut with an ellipsis on a single line.
		Text(
			text = text,
			style = AirtableTheme.typography.text.defaultStrong,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			modifier = Modifier.weight(1f),
		)
		if (trailingIcon != null) {
			Icon(
				modifier = Modifier.size(IconSizes.normal),
				painter = trailingIcon,
				tint = AirtableTheme.colors.quieter,
				contentDescription = trailingIconDescription,
			)
		}
	}
}

@Composable
fun InputFieldHeader(
	@DrawableRes leadingIconRes: Int? = null,
	text: String,
	@DrawableRes trailingIconRes: Int? = null,
	trailingIconDescription: String?,
	modifier: Modifier = Modifier,
) {
	// A null resource id skips painterResource and gives a null painter, so that icon is not
	// drawn.
	val leadingIcon: Painter? = leadingIconRes?.let { res -> painterResource(res) }
	val trailingIcon: Painter? = trailingIconRes?.let { res -> painterResource(res) }
	InputFieldHeader(
		leadingIcon = leadingIcon,
		text = text,
		trailingIcon = trailingIcon,
		trailingIconDescription = trailingIconDescription,
		modifier = modifier,
	)
}

/**
 * The preview is wrapped in AirtableTheme because the header reads its colors and typography from
 * the theme.
 */
@Preview
@Composable
private fun PreviewSingleLineTextHeader() {
	AirtableTheme {
		InputFieldHeader(
			leadingIconRes = R.drawable.ic_content_title,
			trailingIconRes = R.drawable.ic_select_dropdown,
			text = "Name",
			trailingIconDescription = "dropdown",
		)
	}
}
