/*
 * Flags a self-serve account that exceeded its monthly AI credit allocation, carrying the consumed
 * and allocated totals plus optional workspace and enterprise IDs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiCreditConsumedAccountExceededMonthlyLimitForSelfServeBeaconEvent(
    val workspaceId: String?, 
    val enterpriseAccountId: String?, 
    val creditsConsumed: Long, 
    val totalCreditAllocatedForMonth: Long, 
) : BeaconEventProperties {
  /**
   * Only these keys may be omitted; the two Long counts are non-null and always sent.
   */
  override val optionalFields: List<String> = listOf("workspaceId", "enterpriseAccountId")

  override val canonicalEventName: String = "aiCredit.consumed.accountExceededMonthlyLimitForSelfServe"

  override fun toMap(): Map<String, Any?> =
      mapOf(
              "workspaceId" to workspaceId, 
              "enterpriseAccountId" to enterpriseAccountId, 
              "creditsConsumed" to creditsConsumed, 
              "totalCreditAllocatedForMonth" to totalCreditAllocatedForMonth, 
              )
          .filterNot { (key, value) -> optionalFields.contains(key) && value == null }
}
