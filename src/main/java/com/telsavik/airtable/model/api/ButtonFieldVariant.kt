/*
 * Lists the styles a button field can take, each pairing three Android resource IDs: a text color,
 * a background color and a string for the style's name. The entries form three groups of nine
 * colors in the same order (blue, cyan, green, yellow, orange, red, pink, purple, gray), so a
 * style's look follows from its group plus its color.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.model.R

/**
 * @property textColor The color of the text on a button field.
 * @property backgroundColor The color of the background of a button
 * field. transparent means transparent.
 */
enum class ButtonFieldVariant(
    val textColor: Int,
    val backgroundColor: Int,
    val displayName: Int
) {
    /**
     * Solid styles all use white text on the full-strength color, so they differ only in
     * background and name.
     */
    SOLIDBLUE(R.color.white, R.color.blue, R.string.solid_blue),
    SOLIDCYAN(R.color.white, R.color.cyan, R.string.solid_cyan),
    SOLIDGREEN(R.color.white, R.color.green, R.string.solid_green),
    SOLIDYELLOW(R.color.white, R.color.yellow, R.string.solid_yellow),
    SOLIDORANGE(R.color.white, R.color.orange, R.string.solid_orange),
    SOLIDRED(R.color.white, R.color.red, R.string.solid_red),
    SOLIDPINK(R.color.white, R.color.pink, R.string.solid_pink),
    SOLIDPURPLE(R.color.white, R.color.purple, R.string.solid_purple),
    SOLIDGRAY(R.color.white, R.color.gray, R.string.solid_gray),
    /**
     * Light styles all use dark text over a paler tint of the color.
     */
    LIGHTBLUE(R.color.dark, R.color.blueLight2, R.string.light_blue),
    LIGHTCYAN(R.color.dark, R.color.cyanLight2, R.string.light_cyan),
    LIGHTGREEN(R.color.dark, R.color.greenLight2, R.string.light_green),
    LIGHTYELLOW(R.color.dark, R.color.yellowLight2, R.string.light_yellow),
    LIGHTORANGE(R.color.dark, R.color.orangeLight2, R.string.light_orange),
    LIGHTRED(R.color.dark, R.color.redLight2, R.string.light_red),
    LIGHTPINK(R.color.dark, R.color.pinkLight2, R.string.light_pink),
    LIGHTPURPLE(R.color.dark, R.color.purpleLight2, R.string.light_purple),
    LIGHTGRAY(R.color.dark, R.color.grayLight2, R.string.light_gray),
    /**
     * Text styles have no fill: the bright color goes to the text and every background is the
     * transparent color.
     */
    TEXTBLUE(R.color.blueBright, R.color.transparent, R.string.text_blue),
    TEXTCYAN(R.color.cyanBright, R.color.transparent, R.string.text_cyan),
    TEXTGREEN(R.color.greenBright, R.color.transparent, R.string.text_green),
    TEXTYELLOW(R.color.yellowBright, R.color.transparent, R.string.text_yellow),
    TEXTORANGE(R.color.orangeBright, R.color.transparent, R.string.text_orange),
    TEXTRED(R.color.redBright, R.color.transparent, R.string.text_red),
    TEXTPINK(R.color.pinkBright, R.color.transparent, R.string.text_pink),
    TEXTPURPLE(R.color.purpleBright, R.color.transparent, R.string.text_purple),
    TEXTGRAY(R.color.grayBright, R.color.transparent, R.string.text_gray);
}
