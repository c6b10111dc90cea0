/*
 * Models the two outcomes of the link screen: a chosen ForeignRecord, or a cancellation.
 */
package com.telsavik.airtable.activity.detail

import com.telsavik.airtable.model.lib.api.ForeignRecord

sealed interface LinkForeignKeyContractResult {
  data class ForeignRecordSelected(val foreignRecord: ForeignRecord) : LinkForeignKeyContractResult

  object Cancelled : LinkForeignKeyContractResult
}
