/*
 * Opens a multi-file picker through GetMultipleContents, with the allowed MIME types fixed when
 * the contract is built, so launching it takes no input. Parsing and synchronous results are
 * passed straight through as the picked Uris.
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
internal class GetMultipleContentsWithMimeTypes(
  private val allowedMimeTypes: List<String>?,
) : ActivityResultContract<Unit, List<Uri>>() {
  private val realContract = ActivityResultContracts.GetMultipleContents()

  override fun createIntent(context: Context, input: Unit) = realContract.createIntent(context, "")
    .setTypeAndNormalize("*/*")
    .apply {
      // A null list adds no filter. Unlike the list-input picker, an empty list is still sent, as
      // an empty EXTRA_MIME_TYPES array.
      allowedMimeTypes?.let { putExtra(Intent.EXTRA_MIME_TYPES, it.toTypedArray()) }
    }

  override fun parseResult(resultCode: Int, intent: Intent?) = realContract.parseResult(resultCode, intent)

  override fun getSynchronousResult(context: Context, input: Unit) = realContract.getSynchronousResult(context, "")
}
