package com.telsavik.airtable.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.core.content.res.ResourcesCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.compose.theme.fonts.Fonts

/**
 * Utility class for getting the raw character from the legacy icon font
 */
object ApplicationLegacyFontIconUtils {

    /**
     * Returns an empty SpannableString when the icon name is blank or unknown, so callers never
     * get null.
     */
    fun getSpannableStringForIcon(context: Context, icon: String): SpannableString {
        val rawCharacter = getRawCharacterForIcon(icon)
        return if (rawCharacter != null) {
            // Wraps the icon font at NORMAL style. The span covers the whole single-character
            // text.
            val typeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.ios7_style_font_icons),
                Typeface.NORMAL
            )
            val text = rawCharacter.toString()
            SpannableString(text).apply {
                setSpan(getSpan(typeface), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            SpannableString("")
        }
    }

    /**
     * Compose version of [getSpannableStringForIcon]
     */
    @Composable
    fun getAnnotatedStringForIcon(icon: String): AnnotatedString {
        // Mirrors the View version: an unknown or blank icon gives an empty AnnotatedString.
        val rawCharacter = getRawCharacterForIcon(icon)
        return if (rawCharacter != null) {
            buildAnnotatedString {
                withStyle(
                    SpanStyle(fontFamily = Fonts.legacyIconFontFamily),
                ) {
                    append(rawCharacter)
                }
            }
        } else {
            return AnnotatedString("")
        }
    }

    /**
     * Returns the character for an icon.
     */
    private fun getRawCharacterForIcon(icon: String): Char? {
        // Blank names are rejected before the map lookup, so a blank name never resolves to a
        // glyph.
        return if (icon.isNotBlank() && FontIconText.containsKey(icon)) {
            FontIconText[icon]
        } else {
            null
        }
    }
}
