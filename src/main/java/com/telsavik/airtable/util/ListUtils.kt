/*
 * Builds string lists that leave out null and empty entries.
 */
package com.telsavik.airtable.util

fun listOfNotNullOrEmpty(element: String?): List<String> = if (element.isNullOrEmpty()) emptyList() else listOf(element)

/**
 * Keeps argument order, so ("a", null, "", "b") gives ["a", "b"].
 */
fun listOfNotNullOrEmpty(vararg elements: String?): List<String> = elements
    .filterNotNull()
    .filter { it.isNotEmpty() }
