/*
 * The three row kinds every FilterRowViewData reports through its type property.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter

enum class FilterRowType {
    WHERE_CLAUSE,
    ALLOW_CONJUNCTION_EDIT,
    OTHER
}
