/*
 * Renders a placeholder card for a page element that cannot be shown: a rounded surface in the
 * theme's subtler background color, holding a centered, padded message in a fixed-height box.
 * Callers can pass their own message or let one be built from the element.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.compose.theme.CornerRadii
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.model.lib.interfaces.PageElement

/**
 * Box height used when the caller passes none.
 */
private val NotSupportedMessageDefaultHeight = 48.dp

/**
 * The default message is built only when no message is passed. It can read element because Kotlin
 * defaults may use earlier parameters, so shortName gets null when element is omitted.
 */
@Composable
fun NotSupportedPageElement(
	modifier: Modifier = Modifier,
	element: PageElement? = null,
	message: String = stringResource(
		R.string.interface_element_unavailable,
		shortName(element),
	),
	height: Dp = NotSupportedMessageDefaultHeight,
) {
	Surface(
		modifier = modifier,
		shape = RoundedCornerShape(CornerRadii.large),
		color = AirtableTheme.colors.background.subtler,
	) {
		// The caller's modifier sizes the surface, while this box sets the chosen height and
		// centers the text vertically within it.
		Box(
			modifier = Modifier.height(height),
			contentAlignment = Alignment.Center,
		) {
			Text(
				modifier = Modifier.fillMaxWidth()
					.padding(
						horizontal = Spacing.normal,
						vertical = Spacing.medium
					),
				text = message,
				textAlign = TextAlign.Center,
				style = AirtableTheme.typography.text.defaultStrong,
				color = AirtableTheme.colors.foreground.subtle,
			)
		}
	}
}

@Preview(showBackground = true)
@Composable
private fun PreviewNotSupportedPageElement() {
	AirtableTheme {
		// Passes an explicit message, so the element-based default is not used.
		NotSupportedPageElement(
			message = "This feature is not supported in preview mode",
		)
	}
}
