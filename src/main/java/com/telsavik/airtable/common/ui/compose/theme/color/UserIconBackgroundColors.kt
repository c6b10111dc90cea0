package com.telsavik.airtable.common.ui.compose.theme.color

import androidx.compose.ui.graphics.Color

/**
 * We use these colors to represent users that do not have profile photos (i.e. their base letter shows up
 * within the app instead).
 */
val USER_ICON_BACKGROUND_COLORS = listOf(
	blue,
	cyan,
	teal,
	pink,
	red,
	orange,
	yellow,
	green,
	purple,
	gray,
)
