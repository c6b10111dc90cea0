/*
 * Lists the error and warning codes for external table sync, each tied to the string value the
 * server uses for it.
 */
package com.telsavik.airtable.model.lib.api

enum class ExternalTableSyncErrorCode(val serverValue: String) {
  REAUTHENTICATION_REQUIRED(serverValue = "reauthenticationRequired"),
  GENERIC_SYNC_WARNING(serverValue = "genericSyncWarning"),
  ENTERPRISE_RESTRICTED_ATTACHMENTS_WARNING(serverValue = "enterpriseRestrictedAttachmentsWarning"),
}
