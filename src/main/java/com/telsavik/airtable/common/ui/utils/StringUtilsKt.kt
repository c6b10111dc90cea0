package com.telsavik.airtable.common.ui.utils

/**
 * This function calls the the Any?.toString(), meaning that if it is called on a null object,
 * "null" will not be returned, instead it will return an empty string.
 *
 * If you want to call the normal toString() but you are concerned that the object might be null,
 * use a readable error message such as this:
 *
 * "error value would be null if $nullableObject was null"
 */
fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()

fun String?.isNotNullOrEmpty(): Boolean {
    // Matches the standard isNullOrEmpty negated, but can be called as a plain extension on
    // String?.
    return !(this == null || isEmpty())
}

fun String.nullIfEmpty() = takeIf { isNotEmpty() }

/**
 * Only the literal text "null" matches, for example a value that came from calling toString() on
 * null; a real null gives false.
 */
fun String?.isNullString() = this == "null"
