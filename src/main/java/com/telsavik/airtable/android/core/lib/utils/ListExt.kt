/*
 * Returns changed copies of lists and leaves the receiver alone.
 */
package com.telsavik.airtable.android.core.lib.utils

fun <E : Any> List<E>.replaced(index: Int, newElement: E): List<E> {
    // An index outside the list throws from set.
    return toMutableList().apply {
        set(index, newElement)
    }
}

fun <E> List<E>.replaced(index: Int, replaceFn: (E) -> E): List<E> {
    // The replacement is computed from the element currently at that index.
    return toMutableList().apply {
        set(index, replaceFn(get(index)))
    }
}

fun <T> List<T>.addIfNotNull(element: T?): List<T> {
    // Null appends nothing, and the receiver itself is returned.
    return if (element != null) {
        this + element
    } else {
        this
    }
}

fun <T> List<T>.addAllIfNotNull(elements: List<T>?): List<T> {
    return if (elements == null) {
        this
    } else {
        this + elements
    }
}
