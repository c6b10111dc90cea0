/*
 * Lets the user pick several files through the GetMultipleContents contract, with the MIME types
 * to allow passed in as launch input. Results come back unchanged as the chosen Uris.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Wrapper for [ActivityResultContracts.GetMultipleContents] which opens a file intent picker.
 */
internal class GetMultipleContent : ActivityResultContract<List<String>, List<Uri>>() {
  private val realContract = ActivityResultContracts.GetMultipleContents()

  override fun createIntent(context: Context, input: List<String>) = realContract.createIntent(context, "")
    .setTypeAndNormalize("*/*")
    .apply {
      // An empty list adds no filter, so all types stay selectable.
      if (input.isNotEmpty()) {
        putExtra(Intent.EXTRA_MIME_TYPES, input.toTypedArray())
      }
    }

  override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
    return realContract.parseResult(resultCode, intent)
  }

  override fun getSynchronousResult(context: Context, input: List<String>) =
    realContract.getSynchronousResult(context, "")
}
