/*
 * Enumerates the theme variants a color value can pick: solid, light and text hues plus three
 * others.
 */
package com.telsavik.airtable.model.lib.interfaces.bignumbers

enum class BigNumberPageElementColorThemeVariant {
    SOLID_WHITE,
    SOLID_BLUE,
    SOLID_CYAN,
    SOLID_TEAL,
    SOLID_GREEN,
    SOLID_YELLOW,
    SOLID_ORANGE,
    SOLID_RED,
    SOLID_PINK,
    SOLID_PURPLE,
    SOLID_GRAY,

    /**
     * Unlike the solid group, the light and text groups have no white or teal entry.
     */
    LIGHT_BLUE,
    LIGHT_CYAN,
    LIGHT_GREEN,
    LIGHT_YELLOW,
    LIGHT_ORANGE,
    LIGHT_RED,
    LIGHT_PINK,
    LIGHT_PURPLE,
    LIGHT_GRAY,

    TEXT_BLUE,
    TEXT_CYAN,
    TEXT_GREEN,
    TEXT_YELLOW,
    TEXT_ORANGE,
    TEXT_RED,
    TEXT_PINK,
    TEXT_PURPLE,
    TEXT_GRAY,

    DEFAULT,
    DEFAULT_GRAY,
    TEXT_BLACK,
}
