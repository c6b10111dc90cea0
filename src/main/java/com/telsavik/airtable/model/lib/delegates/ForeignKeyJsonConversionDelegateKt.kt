@file:JvmName("ForeignKeyJsonConversionDelegateKt")

package com.telsavik.airtable.model.lib.delegates

import com.telsavik.http.models.ApiForeignRecord

/**
 * True if any record lacks a foreign row id; an empty list never has dangling records.
 */
fun List<ApiForeignRecord>.hasDanglingRecords(): Boolean = any { it !is ApiForeignRecord.WithForeignRowId }
