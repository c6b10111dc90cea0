package com.telsavik.airtable.lib.repositories.applications

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

/**
 * Pairs an application with its current transaction number.
 */
data class ApplicationTransaction(
  val applicationId: ApplicationId,
  val applicationTransactionNumber: Long,
)
