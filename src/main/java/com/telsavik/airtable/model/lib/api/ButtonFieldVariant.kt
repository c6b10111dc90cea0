/*
 * Defines the fixed set of button styles, each bundling Android resource ids for a text colour, a
 * background colour and a localized display name. A view can draw a button from one constant, and
 * a picker can label the same choice with it. Whether a style is an outline button is not stored
 * but derived from its background resource.
 */
package com.telsavik.airtable.model.lib.api

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.R

/**
 * Constructor values are resource ids, not ARGB colours or strings, so callers must resolve them
 * through Resources before drawing. The annotations let lint catch a string id passed where a
 * colour id belongs, or the reverse.
 */
enum class ButtonFieldVariant(
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    @StringRes val displayName: Int
) {
    /**
     * Solid variants fill the button with the full hue. Most put white text on it; cyan and yellow
     * use black text instead.
     */
    SOLIDBLUE(
        textColor = R.color.white,
        backgroundColor = R.color.blue,
        displayName = R.string.solid_blue
    ),
    /**
     * Black text here, as with SOLIDYELLOW below, unlike the other solid variants.
     */
    SOLIDCYAN(
        textColor = R.color.black,
        backgroundColor = R.color.cyan,
        displayName = R.string.solid_cyan
    ),
    SOLIDGREEN(
        textColor = R.color.white,
        backgroundColor = R.color.green,
        displayName = R.string.solid_green
    ),
    SOLIDYELLOW(
        textColor = R.color.black,
        backgroundColor = R.color.yellow,
        displayName = R.string.solid_yellow
    ),
    SOLIDORANGE(
        textColor = R.color.white,
        backgroundColor = R.color.orange,
        displayName = R.string.solid_orange
    ),
    SOLIDRED(
        textColor = R.color.white,
        backgroundColor = R.color.red,
        displayName = R.string.solid_red
    ),
    SOLIDPINK(
        textColor = R.color.white,
        backgroundColor = R.color.pink,
        displayName = R.string.solid_pink
    ),
    SOLIDPURPLE(
        textColor = R.color.white,
        backgroundColor = R.color.purple,
        displayName = R.string.solid_purple
    ),
    SOLIDGRAY(
        textColor = R.color.white,
        backgroundColor = R.color.gray,
        displayName = R.string.solid_gray
    ),
    /**
     * Light variants pair a Light2 tint of each hue with the shared dark text colour, so the nine
     * of them differ only in background.
     */
    LIGHTBLUE(
        textColor = R.color.dark,
        backgroundColor = R.color.blueLight2,
        displayName = R.string.light_blue
    ),
    LIGHTCYAN(
        textColor = R.color.dark,
        backgroundColor = R.color.cyanLight2,
        displayName = R.string.light_cyan
    ),
    LIGHTGREEN(
        textColor = R.color.dark,
        backgroundColor = R.color.greenLight2,
        displayName = R.string.light_green
    ),
    LIGHTYELLOW(
        textColor = R.color.dark,
        backgroundColor = R.color.yellowLight2,
        displayName = R.string.light_yellow

    ),
    LIGHTORANGE(
        textColor = R.color.dark,
        backgroundColor = R.color.orangeLight2,
        displayName = R.string.light_orange
    ),
    LIGHTRED(
        textColor = R.color.dark,
        backgroundColor = R.color.redLight2,
        displayName = R.string.light_red
    ),
    LIGHTPINK(
        textColor = R.color.dark,
        backgroundColor = R.color.pinkLight2,
        displayName = R.string.light_pink

    ),
    LIGHTPURPLE(
        textColor = R.color.dark,
        backgroundColor = R.color.purpleLight2,
        displayName = R.string.light_purple
    ),
    LIGHTGRAY(
        textColor = R.color.dark,
        backgroundColor = R.color.grayLight2,
        displayName = R.string.light_gray
    ),
    /**
     * Text variants draw only coloured text on a transparent background, which makes
     * isOutlineButton true for each of them.
     */
    TEXTBLUE(
        textColor = R.color.blue,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_blue
    ),
    TEXTCYAN(
        textColor = R.color.cyan,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_cyan
    ),
    TEXTGREEN(
        textColor = R.color.green,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_green
    ),
    TEXTYELLOW(
        textColor = R.color.yellow,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_yellow

    ),
    TEXTORANGE(
        textColor = R.color.orange,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_orange
    ),
    TEXTRED(
        textColor = R.color.red,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_red
    ),
    TEXTPINK(
        textColor = R.color.pink,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_pink

    ),
    TEXTPURPLE(
        textColor = R.color.purple,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_purple
    ),
    /**
     * Last constant. values() follows declaration order: solid, then light, then text, nine of
     * each.
     */
    TEXTGRAY(
        textColor = R.color.gray,
        backgroundColor = R.color.transparent,
        displayName = R.string.text_gray
    );

    /**
     * Evaluated once per constant during enum initialization by comparing resource ids, so it is
     * true only for the nine TEXT constants. A different background resource that merely resolves
     * to a transparent colour would not count.
     */
    val isOutlineButton = this.backgroundColor == R.color.transparent
}
