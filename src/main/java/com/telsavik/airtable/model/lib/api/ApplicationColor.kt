/*
 * Maps each color name in serialized data to an enum entry that carries its Android color resource
 * and a contrasting partner resource. Anything unmatched becomes UNKNOWN. fromString resolves
 * names through a lookup map built once from all entries. The companion groups the entries into
 * three palettes of ten hues, each listed in the same hue order. Two extension properties build on
 * the entries: lightVariant folds the base, light and dusty entries of one hue onto a single light
 * resource, and isLightColor flags an entry by its membership in the light palette or in a short
 * list of base hues.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.model.lib.R

/**
 * complementaryColorRes follows the hue, not the variant. BLUE, BLUE_LIGHT and BLUE_DUSTY all take
 * yellow, every cyan entry takes red, and every teal entry takes purple, so a new variant should
 * reuse its hue's partner.
 */
enum class ApplicationColor(
  val serializedName: String,
  val colorRes: Int,
  val complementaryColorRes: Int,
): ApplicationColorDefinition {
  /**
   * UNKNOWN reuses GRAY's gray resource and its yellow partner, so it looks the same as GRAY. It
   * differs only in serializedName and in lightVariant, which gives it orangeLight1 instead of
   * grayLight1.
   */
  UNKNOWN(
    serializedName = "_unknown",
    colorRes = R.color.gray,
    complementaryColorRes = R.color.yellow,
  ),
  BLUE(
    serializedName = "blue",
    colorRes = R.color.blue,
    complementaryColorRes = R.color.yellow,
  ),
  CYAN(
    serializedName = "cyan",
    colorRes = R.color.cyan,
    complementaryColorRes = R.color.red,
  ),
  TEAL(
    serializedName = "teal",
    colorRes = R.color.teal,
    complementaryColorRes = R.color.purple,
  ),
  GREEN(
    serializedName = "green",
    colorRes = R.color.green,
    complementaryColorRes = R.color.red,
  ),
  YELLOW(
    serializedName = "yellow",
    colorRes = R.color.yellow,
    complementaryColorRes = R.color.blue,
  ),
  ORANGE(
    serializedName = "orange",
    colorRes = R.color.orange,
    complementaryColorRes = R.color.blue,
  ),
  RED(
    serializedName = "red",
    colorRes = R.color.red,
    complementaryColorRes = R.color.cyan,
  ),
  PINK(
    serializedName = "pink",
    colorRes = R.color.pink,
    complementaryColorRes = R.color.yellow,
  ),
  PURPLE(
    serializedName = "purple",
    colorRes = R.color.purple,
    complementaryColorRes = R.color.yellow,
  ),
  GRAY(
    serializedName = "gray",
    colorRes = R.color.gray,
    complementaryColorRes = R.color.yellow,
  ),
  /**
   * The light entries use the *Light2 resources, while lightVariant returns *Light1 resources. So
   * BLUE_LIGHT.colorRes and BLUE_LIGHT.lightVariant are two different resources.
   */
  BLUE_LIGHT(
    serializedName = "blueLight",
    colorRes = R.color.blueLight2,
    complementaryColorRes = R.color.yellow,
  ),
  CYAN_LIGHT(
    serializedName = "cyanLight",
    colorRes = R.color.cyanLight2,
    complementaryColorRes = R.color.red,
  ),
  TEAL_LIGHT(
    serializedName = "tealLight",
    colorRes = R.color.tealLight2,
    complementaryColorRes = R.color.purple,
  ),
  GREEN_LIGHT(
    serializedName = "greenLight",
    colorRes = R.color.greenLight2,
    complementaryColorRes = R.color.red,
  ),
  YELLOW_LIGHT(
    serializedName = "yellowLight",
    colorRes = R.color.yellowLight2,
    complementaryColorRes = R.color.blue,
  ),
  ORANGE_LIGHT(
    serializedName = "orangeLight",
    colorRes = R.color.orangeLight2,
    complementaryColorRes = R.color.blue,
  ),
  RED_LIGHT(
    serializedName = "redLight",
    colorRes = R.color.redLight2,
    complementaryColorRes = R.color.cyan,
  ),
  PINK_LIGHT(
    serializedName = "pinkLight",
    colorRes = R.color.pinkLight2,
    complementaryColorRes = R.color.yellow,
  ),
  PURPLE_LIGHT(
    serializedName = "purpleLight",
    colorRes = R.color.purpleLight2,
    complementaryColorRes = R.color.yellow,
  ),
  GRAY_LIGHT(
    serializedName = "grayLight",
    colorRes = R.color.grayLight2,
    complementaryColorRes = R.color.yellow,
  ),
  BLUE_DUSTY(
    serializedName = "blueDusty",
    colorRes = R.color.blueDusty,
    complementaryColorRes = R.color.yellow,
  ),
  CYAN_DUSTY(
    serializedName = "cyanDusty",
    colorRes = R.color.cyanDusty,
    complementaryColorRes = R.color.red,
  ),
  TEAL_DUSTY(
    serializedName = "tealDusty",
    colorRes = R.color.tealDusty,
    complementaryColorRes = R.color.purple,
  ),
  GREEN_DUSTY(
    serializedName = "greenDusty",
    colorRes = R.color.greenDusty,
    complementaryColorRes = R.color.red,
  ),
  YELLOW_DUSTY(
    serializedName = "yellowDusty",
    colorRes = R.color.yellowDusty,
    complementaryColorRes = R.color.blue,
  ),
  ORANGE_DUSTY(
    serializedName = "orangeDusty",
    colorRes = R.color.orangeDusty,
    complementaryColorRes = R.color.blue,
  ),
  RED_DUSTY(
    serializedName = "redDusty",
    colorRes = R.color.redDusty,
    complementaryColorRes = R.color.cyan,
  ),
  PINK_DUSTY(
    serializedName = "pinkDusty",
    colorRes = R.color.pinkDusty,
    complementaryColorRes = R.color.yellow,
  ),
  PURPLE_DUSTY(
    serializedName = "purpleDusty",
    colorRes = R.color.purpleDusty,
    complementaryColorRes = R.color.yellow,
  ),
  GRAY_DUSTY(
    serializedName = "grayDusty",
    colorRes = R.color.grayDusty,
    complementaryColorRes = R.color.yellow,
  ),
  ;

  companion object {
    /**
     * associateBy keeps the last entry for a repeated key, so a serializedName shared by two
     * entries would make the earlier entry unreachable from fromString. UNKNOWN is in the map too,
     * under "_unknown".
     */
    private val bySerializedName = entries.associateBy { it.serializedName }
    /**
     * All three palettes list hues in the same order, from blue to gray, so one index gives the
     * same hue in each palette. UNKNOWN belongs to none of them.
     */
    val DEFAULT_APP_COLORS =
      listOf(BLUE, CYAN, TEAL, GREEN, YELLOW, ORANGE, RED, PINK, PURPLE, GRAY)
    val LIGHT_APP_COLORS =
      listOf(
        BLUE_LIGHT,
        CYAN_LIGHT,
        TEAL_LIGHT,
        GREEN_LIGHT,
        YELLOW_LIGHT,
        ORANGE_LIGHT,
        RED_LIGHT,
        PINK_LIGHT,
        PURPLE_LIGHT,
        GRAY_LIGHT
      )
    val DUSTY_APP_COLORS =
      listOf(
        BLUE_DUSTY,
        CYAN_DUSTY,
        TEAL_DUSTY,
        GREEN_DUSTY,
        YELLOW_DUSTY,
        ORANGE_DUSTY,
        RED_DUSTY,
        PINK_DUSTY,
        PURPLE_DUSTY,
        GRAY_DUSTY
      )

    /**
     * Only these three base hues count as light in isLightColor. The other base hues and every
     * dusty entry do not.
     */
    val DEFAULT_COLORS_TO_TREAT_AS_LIGHT = listOf(
      CYAN,
      TEAL,
      YELLOW,
    )

    /**
     * A null or unmatched name gives UNKNOWN instead of failing. Every "grey" substring is
     * rewritten first, so "greyLight" resolves to GRAY_LIGHT and "grey" to GRAY. The match is
     * case-sensitive, so "Grey" or "BLUE" still give UNKNOWN.
     */
    fun fromString(serializedName: String?): ApplicationColor {
      return serializedName
        ?.replace("grey", "gray")
        ?.let { bySerializedName[it] }
        ?: UNKNOWN
    }
  }
}

/**
 * Folds all three variants of a hue onto that hue's *Light1 resource; for example RED, RED_LIGHT
 * and RED_DUSTY all give R.color.redLight1. The when is an expression over the enum, so it must
 * stay exhaustive, and a new entry will not compile until it is added to a branch.
 */
val ApplicationColor.lightVariant
  get() = when (this) {
    ApplicationColor.BLUE,
    ApplicationColor.BLUE_LIGHT,
    ApplicationColor.BLUE_DUSTY,
    ->  R.color.blueLight1

    ApplicationColor.RED,
    ApplicationColor.RED_LIGHT,
    ApplicationColor.RED_DUSTY,
    ->  R.color.redLight1

    ApplicationColor.YELLOW,
    ApplicationColor.YELLOW_LIGHT,
    ApplicationColor.YELLOW_DUSTY,
    ->  R.color.yellowLight1

    ApplicationColor.ORANGE,
    ApplicationColor.ORANGE_LIGHT,
    ApplicationColor.ORANGE_DUSTY,
    ->  R.color.orangeLight1

    ApplicationColor.PURPLE,
    ApplicationColor.PURPLE_LIGHT,
    ApplicationColor.PURPLE_DUSTY,
    ->  R.color.purpleLight1

    ApplicationColor.PINK,
    ApplicationColor.PINK_LIGHT,
    ApplicationColor.PINK_DUSTY,
    ->  R.color.pinkLight1

    ApplicationColor.GRAY,
    ApplicationColor.GRAY_LIGHT,
    ApplicationColor.GRAY_DUSTY,
    ->  R.color.grayLight1

    ApplicationColor.CYAN,
    ApplicationColor.CYAN_LIGHT,
    ApplicationColor.CYAN_DUSTY,
    ->  R.color.cyanLight1

    ApplicationColor.TEAL,
    ApplicationColor.TEAL_LIGHT,
    ApplicationColor.TEAL_DUSTY,
    ->  R.color.tealLight1

    ApplicationColor.GREEN,
    ApplicationColor.GREEN_LIGHT,
    ApplicationColor.GREEN_DUSTY,
    ->  R.color.greenLight1

    // UNKNOWN gets the orange light resource even though its own colorRes is gray.
    ApplicationColor.UNKNOWN -> R.color.orangeLight1
  }


/**
 * True for the ten light entries plus CYAN, TEAL and YELLOW. So CYAN is light, but CYAN_DUSTY,
 * BLUE and UNKNOWN are not.
 */
val ApplicationColor.isLightColor
  get() = ApplicationColor.LIGHT_APP_COLORS.contains(this)
    || ApplicationColor.DEFAULT_COLORS_TO_TREAT_AS_LIGHT.contains(this)
