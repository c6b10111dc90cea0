package com.telsavik.airtable.rowunits.android

import androidx.annotation.PluralsRes

/** Plurals resources whose quantity strings take a row unit placeholder as their first argument. */
enum class RowUnitPluralsResource(@get:PluralsRes val id: Int) {
    /**
     * Each quantity string must take the row unit placeholder as its first format argument,
     * because getRowUnitPlural always passes it first.
     */
    SEE_ALL_LINKED_RECORDS(R.plurals.see_all_linked_records),
    KANBAN_RECORD_COUNT(R.plurals.kanban_record_count)
}
