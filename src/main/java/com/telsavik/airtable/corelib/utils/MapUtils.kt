/*
 * Copies a map into a new map, dropping entries whose value or key is null, which narrows the
 * type.
 */
package com.telsavik.airtable.corelib.utils

fun <K, V: Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    val toReturn = mutableMapOf<K, V>()
    // The result keeps the source's entry order, because mutableMapOf creates a LinkedHashMap.
    entries.forEach { entry ->
        val value = entry.value
        if (value != null) {
            toReturn[entry.key] = value
        }
    }
    return toReturn
}

fun <K: Any, V> Map<K?, V>.filterNotNullKeys(): Map<K, V> {
    val toReturn = mutableMapOf<K, V>()
    entries.forEach { entry ->
        val key = entry.key
        if (key != null) {
            toReturn[key] = entry.value
        }
    }
    return toReturn
}
