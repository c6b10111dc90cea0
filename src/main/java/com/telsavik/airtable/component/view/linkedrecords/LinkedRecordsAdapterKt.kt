@file:JvmName("LinkedRecordsAdapterKt")

package com.telsavik.airtable.component.view.linkedrecords

/**
 * Header, records and footer need distinct values so the adapter can pick the matching view
 * holder.
 */
const val TYPE_LINK_NEW_RECORD_HEADER = 1
const val TYPE_FOREIGN_RECORD = 0
const val TYPE_SHOW_ALL_RECORDS_FOOTER = 2
