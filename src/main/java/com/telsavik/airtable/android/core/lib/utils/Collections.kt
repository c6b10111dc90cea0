/*
 * Builds new lists from existing collections without changing the receivers: it puts an item at
 * the front, or drops every element equal to a value.
 */
package com.telsavik.airtable.android.core.lib.utils

fun <T> List<T>.prepend(value: T): List<T> {
    // Capacity is one plus the current size, so adding the head and the rest never grows the
    // backing array.
    val newList = ArrayList<T>(1 + size)
    newList.add(value)
    newList.addAll(this)
    return newList
}

fun <T> List<T>.prependIfNotNull(value: T?): List<T> {
    return if (value == null) {
        // With a null value, the receiver itself is returned rather than a copy.
        this
    } else {
        val newList = ArrayList<T>(1 + size)
        newList.add(value)
        newList.addAll(this)
        newList
    }
}

/**
 * Every element equal to the value is removed, not only the first, and order is kept.
 */
fun <T> Collection<T>.without(value: T): List<T> {
    val newCollection = mutableListOf<T>()
    forEach {
        if (it != value) {
            newCollection.add(it)
        }
    }
    return newCollection
}
