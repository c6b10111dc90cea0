/*
 * List helpers that return new lists and leave the receiver unchanged.
 */
package com.telsavik.airtable.corelib.utils

fun <T> List<T>.prepend(value: T): List<T> = ArrayList<T>(size + 1).also { list ->
    list.add(value)
    list.addAll(this)
}

/**
 * A null value returns the receiver itself, not a copy.
 */
fun <T: Any> List<T>.prependIfNotNull(value: T?): List<T> = if (value == null) {
    this
} else {
    ArrayList<T>(size + 1).also { list ->
        list.add(value)
        list.addAll(this)
    }
}
fun <T> Collection<T>.without(value: T): List<T> = this.filterNot { it == value }
