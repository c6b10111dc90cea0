/*
 * Holds linked records together with a dangling-link flag. A single-link column can take a new
 * link only when there are no records and no dangling links.
 */
package com.telsavik.airtable.model.lib.column.columndataproviders

import com.telsavik.airtable.model.lib.api.ForeignRecord

data class ForeignRecordsWithDanglingLinksCheck(
  val foreignRecords: List<ForeignRecord>,
  val hasDanglingRecords: Boolean
) {
  fun isEligibleToLinkForSingleLinkedRecordColumn(): Boolean {
    return foreignRecords.isEmpty() && !hasDanglingRecords
  }
}
