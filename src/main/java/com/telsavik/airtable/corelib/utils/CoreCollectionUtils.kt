/*
 * Small collection helpers for moving, comparing and toggling elements.
 */
package com.telsavik.airtable.corelib.utils

fun <T> swapBetweenLocation(list: MutableList<T>, fromPosition: Int, toPosition: Int) {
    val fromValid = 0 <= fromPosition && fromPosition < list.size
    val toValid = 0 <= toPosition && toPosition < list.size
    // Out-of-range indices leave the list unchanged. Because the element is removed before it is
    // inserted, moving index 0 to 2 in [a,b,c] gives [b,c,a].
    if (fromValid && toValid) {
        val toMove = list.removeAt(fromPosition)
        list.add(toPosition, toMove)
    }
}
/**
 * Counts are ignored, so [a,a,b] and [a,b] count as the same.
 */
fun <T> List<T>.containsSameElements(aList: List<T>) = this.containsAll(aList) && aList.containsAll(this)

fun <T> Set<T>.toggle(value: T) = if (this.contains(value)) this - value else this + value
