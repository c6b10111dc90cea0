/*
 * Helpers for moving an item within a mutable list, comparing two lists as sets and adding or
 * removing a set member.
 */
package com.telsavik.airtable.android.core.lib.utils

fun <T> swapBetweenLocation(list: MutableList<T>, fromPosition: Int, toPosition: Int) {
    val areLocationsOutOfBounds = (fromPosition < 0 || fromPosition >= list.size) ||
        (toPosition < 0 || toPosition >= list.size)
    // Any out-of-range index makes the call silently do nothing.
    if (areLocationsOutOfBounds) return

    // remove item from list and re-add it at desired position
    val itemMoved = list.removeAt(fromPosition)
    list.add(toPosition, itemMoved)
}

infix fun <T> List<T>.containsSameElements(aList: List<T>): Boolean {
    // Order and repeat counts are ignored, so [a,a,b] and [b,a] count as the same.
    return this.containsAll(aList) && aList.containsAll(this)
}

fun <T> Set<T>.toggle(value: T): Set<T> {
    return if (contains(value)) minus(value) else plus(value)
}
