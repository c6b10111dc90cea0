/*
 * Both functions read only the start of the name: usesEmojiIcon picks the branch and
 * getLettersForAppIcon returns the emoji grapheme or two letters.
 */
package com.telsavik.airtable.android.core.lib.utils

import java.text.BreakIterator
import java.util.Locale

/**
 * Text shown in place of an application icon when the application has none: the emoji that
 * starts its name, or else the first two letters of the name.
 */
object ApplicationTextIconUtils {

    /**
     * True when the name starts with an emoji, which is then shown as the icon.
     */
    fun usesEmojiIcon(name: String): Boolean {
        // An empty name gives false; codePointAt reads a surrogate pair as one code point.
        val firstCodePoint = name.firstOrNull()?.let { name.codePointAt(0) } ?: return false
        return Character.getType(firstCodePoint) == Character.OTHER_SYMBOL.toInt() ||
            Character.isSupplementaryCodePoint(firstCodePoint)
    }

    /**
     * The leading emoji (a whole grapheme, so flags and joined emoji stay intact) when the name
     * starts with one, else the first two characters of the trimmed name with the first in upper
     * case; "" for a blank name.
     */
    fun getLettersForAppIcon(name: String): String {
        if (usesEmojiIcon(name)) {
            val graphemes = BreakIterator.getCharacterInstance()
            graphemes.setText(name)
            // next() returns the end of the first grapheme, so "🚀 Launch" gives "🚀".
            return name.substring(0, graphemes.next())
        }
        // For "  project" this trims to "project", takes "pr" and returns "Pr".
        return name.trim().take(2).replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }
}
