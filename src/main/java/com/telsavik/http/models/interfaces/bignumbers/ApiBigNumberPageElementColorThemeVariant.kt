/*
 * Enumerates color theme variants in SOLID, LIGHT and TEXT families plus DEFAULT ones, and routes
 * their serialization through the companion object, which is itself the serializer named in the
 * annotation.
 */
package com.telsavik.http.models.interfaces.bignumbers

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiBigNumberPageElementColorThemeVariant.Companion::class)
public enum class ApiBigNumberPageElementColorThemeVariant {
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
    /**
     * Passed to the serializer as defaultValue, so this entry must stay declared.
     */
    UNKNOWN,
    ;

    /**
     * Receives entries, so any variant added above is also handed to the serializer.
     */
    public companion object : EnumUnknownFallbackSerializer<ApiBigNumberPageElementColorThemeVariant>(
        values = entries,
        defaultValue = UNKNOWN,
    )
}
