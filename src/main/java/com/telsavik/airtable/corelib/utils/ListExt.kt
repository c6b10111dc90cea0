/*
 * Each helper returns a new list, except the IfNotNull variants, which return the receiver itself
 * when given null.
 */
package com.telsavik.airtable.corelib.utils

fun <E: Any> List<E>.replaced(index: Int, newElement: E): List<E> {
    // An index outside the list throws IndexOutOfBoundsException.
    return toMutableList().apply { this[index] = newElement }
}

/**
 * Replaces [this[index]] with [replaceFn].invoke(this[index]).
 */
fun <E> List<E>.replaced(index: Int, replaceFn: (E) -> E): List<E> {
    return toMutableList().apply { this[index] = replaceFn(this[index]) }
}

fun <T: Any> List<T>.addIfNotNull(element: T?): List<T> {
    return if (element == null) {
        this
    } else {
        this + element
    }
}

fun <T: Any> List<T>.addAllIfNotNull(elements: List<T>?): List<T> {
    return if (elements == null) {
        this
    } else {
        this + elements
    }
}
