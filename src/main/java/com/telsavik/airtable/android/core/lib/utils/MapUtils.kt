/*
 * Drops null keys or values and retypes the map as non-null.
 */
package com.telsavik.airtable.android.core.lib.utils

@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> {
    // The unchecked cast holds because every entry with a null value has just been removed.
    return filterValues { it != null } as Map<K, V>
}

@Suppress("UNCHECKED_CAST")
fun <K : Any, V> Map<K?, V>.filterNotNullKeys(): Map<K, V> {
    return filterKeys { it != null } as Map<K, V>
}
