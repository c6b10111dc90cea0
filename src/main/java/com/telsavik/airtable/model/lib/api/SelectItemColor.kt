/*
 * Maps select-choice colors between their serialized API names and Android color resources. Each
 * constant carries a name, a background resource and a checkbox tint. The companion builds a name
 * lookup once, so fromString turns API text, including null or unrecognized names, into a
 * constant, falling back to UNKNOWN. Hues come in four shades, and getMediumColor collapses any
 * shade of a hue to its medium variant.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.R
import com.telsavik.airtable.model.lib.api.SelectItemColor.*

/**
 * Colors for select choices, each with its serialized API name, background color resource and
 * checkbox tint color resource.
 */
enum class SelectItemColor(
	val serializedName: String,
	val backgroundColorRes: Int,
	val checkboxTintColorRes: Int,
) {
	// UNKNOWN is the fallback for unrecognized names and shares GRAY's background; "_unknown" is
	// looked up like any other name and maps back to it. Light and medium shades all tint
	// checkboxes with black50, dark shades mix black50 and white50, and darker shades all use
	// white50.
	UNKNOWN("_unknown",          R.color.grayLight2,  R.color.black50),
	BLUE(   "blue",                R.color.blueLight2,  R.color.black50),
	CYAN(   "cyan",                R.color.cyanLight2,  R.color.black50),
	TEAL(   "teal",                R.color.tealLight2,  R.color.black50),
	GREEN( "green",              R.color.greenLight2, R.color.black50),
	YELLOW("yellow",            R.color.yellowLight2, R.color.black50),
	ORANGE("orange",            R.color.orangeLight2, R.color.black50),
	RED(        "red",                     R.color.redLight2, R.color.black50),
	PINK(     "pink",                    R.color.pinkLight2, R.color.black50),
	PURPLE("purple",            R.color.purpleLight2, R.color.black50),
	GRAY(       "gray",                  R.color.grayLight2, R.color.black50),

	BLUE_MEDIUM(   "blueMedium",         R.color.blueLight1, R.color.black50),
	CYAN_MEDIUM(   "cyanMedium",         R.color.cyanLight1, R.color.black50),
	TEAL_MEDIUM(   "tealMedium",         R.color.tealLight1, R.color.black50),
	GREEN_MEDIUM( "greenMedium",       R.color.greenLight1, R.color.black50),
	YELLOW_MEDIUM("yellowMedium",     R.color.yellowLight1, R.color.black50),
	ORANGE_MEDIUM("orangeMedium",     R.color.orangeLight1, R.color.black50),
	RED_MEDIUM(        "redMedium",               R.color.redLight1, R.color.black50),
	PINK_MEDIUM(     "pinkMedium",              R.color.pinkLight1, R.color.black50),
	PURPLE_MEDIUM("purpleMedium",     R.color.purpleLight1, R.color.black50),
	GRAY_MEDIUM(       "grayMedium",            R.color.grayLight1, R.color.black50),

	BLUE_DARK(   "blueDark",                R.color.blue, R.color.white50),
	CYAN_DARK(   "cyanDark",                R.color.cyan, R.color.black50),
	TEAL_DARK(   "tealDark",                R.color.teal, R.color.black50),
	GREEN_DARK( "greenDark",              R.color.green, R.color.white50),
	YELLOW_DARK("yellowDark",            R.color.yellow, R.color.black50),
	ORANGE_DARK("orangeDark",            R.color.orange, R.color.white50),
	RED_DARK(        "redDark",                     R.color.red, R.color.white50),
	PINK_DARK(     "pinkDark",                    R.color.pink, R.color.white50),
	PURPLE_DARK("purpleDark",            R.color.purple, R.color.white50),
	GRAY_DARK(       "grayDark",                  R.color.gray, R.color.white50),

	BLUE_DARKER(   "blueDarker",         R.color.blueDark1, R.color.white50),
	CYAN_DARKER(   "cyanDarker",         R.color.cyanDark1, R.color.white50),
	TEAL_DARKER(   "tealDarker",         R.color.tealDark1, R.color.white50),
	GREEN_DARKER( "greenDarker",       R.color.greenDark1, R.color.white50),
	YELLOW_DARKER("yellowDarker",     R.color.yellowDark1, R.color.white50),
	ORANGE_DARKER("orangeDarker",     R.color.orangeDark1, R.color.white50),
	RED_DARKER(        "redDarker",               R.color.redDark1, R.color.white50),
	PINK_DARKER(     "pinkDarker",              R.color.pinkDark1, R.color.white50),
	PURPLE_DARKER("purpleDarker",     R.color.purpleDark1, R.color.white50),
	GRAY_DARKER(       "grayDarker",            R.color.grayDark1, R.color.white50);

	// A null argument stays null through the safe call, finds no entry and yields UNKNOWN; for
	// example "greyDark" becomes "grayDark" and resolves to GRAY_DARK, while "magenta" yields
	// UNKNOWN.
	companion object {
		/**
		 * Built once from every constant; associateBy keeps the last constant for a repeated name,
		 * so serialized names must stay unique for lookups to round-trip.
		 */
		private val bySerializedName = values().associateBy { it.serializedName }
		val DEFAULT_CHOICE_COLOR = GRAY
		/**
		 * Seven preset hues in a fixed order, ending with the default choice color GRAY.
		 */
		val DEFAULT_SELECT_COLORS = listOf(
			BLUE,
			CYAN,
			RED,
			YELLOW,
			GREEN,
			PURPLE,
			DEFAULT_CHOICE_COLOR,
		)

		// "grey" spellings are normalized to "gray" before lookup
		fun fromString(serializedName: String?): SelectItemColor = bySerializedName[serializedName?.replace("grey", "gray")] ?: UNKNOWN
	}
}

/**
 * Collapses the four shades of a hue to its medium variant, for example BLUE_DARKER gives
 * BLUE_MEDIUM; the when is exhaustive over the enum, so a new constant will not compile until a
 * branch is added here.
 */
fun SelectItemColor.getMediumColor(): SelectItemColor = when (this) {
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
	// UNKNOWN has no hue of its own and is treated as gray.
	UNKNOWN -> GRAY_MEDIUM
}
