/*
 * Converts the finished foreign-key linking screen into a typed outcome. A RESULT_OK finish must
 * carry a ForeignRecord, which is wrapped as ForeignRecordSelected; every other result code
 * becomes Cancelled.
 */
package com.telsavik.airtable.activity.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.core.NavigatorActivityResultContract

class LinkForeignKeyActivityContract(navigator: Navigator) :
  NavigatorActivityResultContract<IntentKey.LinkForeignKey, LinkForeignKeyContractResult>(navigator) {

  override fun parseResult(resultCode: Int, intent: Intent?): LinkForeignKeyContractResult {
    return if (resultCode == RESULT_OK) {
      // Android 13 (API 33) and later use the type-safe getParcelableExtra overload, and earlier
      // versions fall back to the deprecated untyped one.
      val foreignRecord = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent?.getParcelableExtra(LinkForeignKeyActivity.EXTRA_RESULT_FOREIGN_RECORD, ForeignRecord::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent?.getParcelableExtra<ForeignRecord>(LinkForeignKeyActivity.EXTRA_RESULT_FOREIGN_RECORD)
      }
      // A RESULT_OK finish with a null intent or a missing extra throws here and is not reported
      // as Cancelled.
      foreignRecord?.let {
        LinkForeignKeyContractResult.ForeignRecordSelected(it)
      } ?: throw IllegalArgumentException("LinkForeignKeyActivity finished with RESULT_OK but no record was returned")
    } else {
      LinkForeignKeyContractResult.Cancelled
    }
  }
}
