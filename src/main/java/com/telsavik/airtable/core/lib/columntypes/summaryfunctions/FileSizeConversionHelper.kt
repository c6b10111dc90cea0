/*
 * Turns a byte count into short text in decimal units, to one decimal place.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

private const val NUM_OF_BYTES_IN_GIGABYTES = 1000 * 1000 * 1000

private const val NUM_OF_BYTES_IN_MEGABYTES = 1000 * 1000

internal fun Double.convertBytesToPrettyString(): String {
    val gigabytes = convertBytesToGigabytes()
    // Rounding happens before this check, so 999,960,000 bytes gives 0.99996, which rounds to 1.0
    // and prints "1.0 GB".
    return if (gigabytes >= 1) {
        "$gigabytes GB"
    } else {
        "${convertBytesToMegabytes()} MB"
    }
}

private fun Double.convertBytesToGigabytes(): Double {
    return (this / NUM_OF_BYTES_IN_GIGABYTES).roundOffDecimal("#.#")
}

private fun Double.convertBytesToMegabytes(): Double {
    return (this / NUM_OF_BYTES_IN_MEGABYTES).roundOffDecimal("#.#")
}
