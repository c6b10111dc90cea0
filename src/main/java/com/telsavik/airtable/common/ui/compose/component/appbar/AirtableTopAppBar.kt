/*
 * Draws a Material 3 top app bar inside a Surface that supplies its shadow elevation, with one
 * foreground color for the title, navigation icon and action icons. When the caller asks for dark
 * styling and the system is in dark theme, the background gets the dark-mode alpha and the
 * foreground becomes white. Otherwise the passed colors are used unchanged. Two previews show the
 * plain bar and the dark-styled one.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telsavik.airtable.common.ui.compose.component.appbar

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.utils.applyDarkModeAlphaIfDarkMode

@Composable
fun AirtableTopAppBar(
	title: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	navigationIcon: (@Composable () -> Unit)? = {},
	actions: @Composable RowScope.() -> Unit = {},
	elevation: Dp = AirtableAppBarDefaults.TopAppBarElevation,
	backgroundColor: Color = Color.Unspecified,
	foregroundColor: Color = Color.Unspecified,
	useDarkMode: Boolean = false,
) {
	// Both flags must hold, so useDarkMode = true under a light system theme keeps the caller's
	// colors; inside this branch the theme check is always true.
	val (finalBackgroundColor, finalForegroundColor) = if (useDarkMode && isSystemInDarkTheme()) {
		backgroundColor.applyDarkModeAlphaIfDarkMode(isSystemInDarkTheme()) to Color.White
	} else {
		backgroundColor to foregroundColor
	}
	// Elevation is set on the wrapping Surface, since only colors and slots are passed to
	// TopAppBar.
	Surface(modifier = modifier, shadowElevation = elevation) {
		// A null navigationIcon gives an empty slot through the safe call.
		TopAppBar(
			title = title,
			navigationIcon = { navigationIcon?.invoke() },
			actions = actions,
			colors = TopAppBarDefaults.topAppBarColors(
				containerColor = finalBackgroundColor,
				navigationIconContentColor = finalForegroundColor,
				titleContentColor = finalForegroundColor,
				actionIconContentColor = finalForegroundColor,
			),
		)
	}
}

@Preview
@Composable
private fun AirtableTopAppBarPreview() {
	AirtableTheme {
		AirtableTopAppBar(
			title = {
				Text(
					text = "Editable_Title"
				)
			},
			modifier = Modifier.fillMaxWidth(),
			navigationIcon = {
				Icon(Icons.Default.Menu, "")
			},

			actions = {
				Icon(Icons.Default.MoreVert, contentDescription = "Localized description")
			}
		)
	}
}

@Preview
@Composable
private fun AirtableTopAppBarWithDarkModeStylesPreview() {
	AirtableTheme {
		// The dark styling shows only when this preview renders in a dark system theme.
		AirtableTopAppBar(
			title = {
				Text("Editable_Title")
			},
			modifier = Modifier.fillMaxWidth(),
			navigationIcon = {
				Icon(Icons.Default.Menu, "")
			},
			backgroundColor = AirtableTheme.colors.blueExtended.normal,
			foregroundColor = AirtableTheme.colors.neutrals.white,
			useDarkMode = true,
			actions = {
				Icon(Icons.Default.MoreVert, contentDescription = "Localized description")
			}
		)
	}
}
