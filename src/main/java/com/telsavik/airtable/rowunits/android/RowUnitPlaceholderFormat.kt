package com.telsavik.airtable.rowunits.android

/**
 * Format for placeholders in strings and quantity strings, which we'll replace, eg "selected %1$s"
 */
enum class RowUnitPlaceholderFormat(val isPluralValue: Boolean) {
    /**
     * A true flag makes the placeholder a plurals resource resolved by quantity, while a false
     * flag makes it a plain string resource. The lower-cased constant name also forms the resource
     * name suffix, so renaming a constant breaks the lookup.
     */
    QUANTITY(true),
    SINGULAR_CAPITALIZE(false),
    IMPLICIT_DEFINITE_ARTICLE(true),
    IMPLICIT_DEFINITE_ARTICLE_CAPITALIZE(false),
    INDEFINITE_ARTICLE(false),
    SPECIFIC(false),
    SPECIFIC_CAPITALIZE(false),
}
