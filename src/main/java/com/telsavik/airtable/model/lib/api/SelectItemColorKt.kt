@file:JvmName("SelectItemColorKt")

package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.api.SelectItemColor.*

fun SelectItemColor.getMediumColor(): SelectItemColor = when (this) {
	// Maps every shade of a hue to its medium shade, so callers get one consistent tint per hue.
	BLUE_DARK, BLUE, BLUE_DARKER, BLUE_MEDIUM -> BLUE_MEDIUM
	CYAN_DARK, CYAN, CYAN_DARKER, CYAN_MEDIUM -> CYAN_MEDIUM
	TEAL_DARK, TEAL, TEAL_DARKER, TEAL_MEDIUM -> TEAL_MEDIUM
	GREEN_DARK, GREEN, GREEN_DARKER, GREEN_MEDIUM -> GREEN_MEDIUM
	YELLOW_DARK, YELLOW, YELLOW_DARKER, YELLOW_MEDIUM -> YELLOW_MEDIUM
	ORANGE_DARK, ORANGE, ORANGE_DARKER, ORANGE_MEDIUM -> ORANGE_MEDIUM
	RED_DARK, RED, RED_DARKER, RED_MEDIUM -> RED_MEDIUM
	PINK_DARK, PINK, PINK_DARKER, PINK_MEDIUM -> PINK_MEDIUM
	PURPLE_DARK, PURPLE, PURPLE_DARKER, PURPLE_MEDIUM -> PURPLE_MEDIUM
	GRAY_DARK, GRAY, GRAY_DARKER, GRAY_MEDIUM -> GRAY_MEDIUM
	// UNKNOWN falls back to gray, matching its gray background.
	UNKNOWN -> GRAY_MEDIUM
}
