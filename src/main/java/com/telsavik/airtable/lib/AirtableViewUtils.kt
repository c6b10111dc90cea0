package com.telsavik.airtable.lib

import androidx.annotation.StringRes
import com.telsavik.airtable.R
import java.util.Locale
import java.util.regex.Pattern

/**
 * Upper bound on a generated view name, including the space and numeric suffix.
 */
private const val MAX_VIEW_NAME_LENGTH = 255

/**
 * Generates a unique name for a new view based on the supplied base name and the list of supplied existing names.
 */
public fun generateUniqueViewName(baseName: String, existingNames: List<String>, maxLength: Int = MAX_VIEW_NAME_LENGTH): String {
    val baseNameLowercase = baseName.lowercase(Locale.getDefault())
    // Matches only "<base> <digits>" exactly, compared in lowercase; quoting keeps characters in
    // the base name from acting as regex syntax.
    val baseNamePattern = Pattern.compile("^${Pattern.quote(baseNameLowercase)} ([0-9]+)$").toRegex()
    val existingNamesLowercaseSet = existingNames.map { it.lowercase(Locale.getDefault()) }.toSet()
    var suffix = 0
    // Finds the highest numeric suffix already used, so the first candidate tried is one past it,
    // e.g. "grid 3" and "grid 7" give "Grid 8".
    existingNamesLowercaseSet.forEach { name ->
        if (baseNameLowercase == name) {
            // If you find a view with the same name as the base name, make sure suffix is at least 1
            suffix = maxOf(suffix, 1)
        }
        val endingDigitsMatchResult = baseNamePattern.find(name)
        val numberGroup = endingDigitsMatchResult?.groups?.get(1)
        if (numberGroup != null) {
            // Just in case the number is too big for an integer
            try {
                val number = numberGroup.value.toInt()
                if (number > suffix) {
                    suffix = number
                }
            } catch (nfe: NumberFormatException) {}
        }
    }

    // No exact or suffixed match exists, so the base name is returned unchanged.
    if (suffix == 0) {
        return baseName
    }

    for (i in 1..2000) {
        suffix++
        val suffixString = suffix.toString()
        // Truncates the base so base, space and suffix fit within maxLength, e.g. limit 10 with
        // suffix "12" leaves 7 characters for the base.
        val potentialName = "${baseName.abbreviate(maxLength - suffixString.length - 1)} $suffixString"
        // Checked case-insensitively because the existing names were lowercased.
        if (!existingNamesLowercaseSet.contains(potentialName.lowercase(Locale.getDefault()))) {
            return potentialName
        }
    }

    // Give up after 2000 attempts and fall back to the base name.
    return baseName
}

/**
 * Unknown view types fall back to the generic name.
 */
@StringRes
public fun getViewBaseNameRes(viewType: String): Int {
    return when(viewType) {
        "grid" -> R.string.view_grid_name
        "kanban" -> R.string.view_kanban_name
        "gallery" -> R.string.view_gallery_name
        "calendar" -> R.string.view_calendar_name
        else -> R.string.view_generic_name
    }
}

private fun String.abbreviate(maxLength: Int): String {
    val ext = "..."
    return when {
        // Strings shorter than maxLength are returned whole; a string of exactly maxLength still
        // gets abbreviated.
        length < maxLength -> { this }
        // With no room for text, the result is just the first maxLength dots.
        maxLength <= ext.length -> { ext.substring(0, maxLength) }
        else -> { "${substring(0, maxLength - ext.length)}$ext" }
    }
}
