package com.telsavik.airtable.model.lib.api

/**
 * Conditions under which a page element is shown; the filters in filterSet are joined by
 * conjunction.
 */
data class VisibilityFilters(
    val conjunction: Conjunction,
    val filterSet: List<BaseFilter>?,
)
