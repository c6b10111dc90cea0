@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.telsavik.airtable.interfaces.screens.page

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.MultiplePermissionsState

class GetContentForWebViewState(
  private val getContentLauncher: ManagedActivityResultLauncher<List<String>, List<Uri>>,
  private val onMissingPermissions: () -> Unit,
  private val permissionsState: MultiplePermissionsState,
  currentFilePathCallbackState: MutableState<ValueCallback<Array<Uri>>?>,
) {
  private var currentFilePathCallback: ValueCallback<Array<Uri>>? by currentFilePathCallbackState

  fun getFilesWithMimeType(
    mimeTypes: List<String>,
    filePathCallback: ValueCallback<Array<Uri>>,
  ) {
    // Stored before any branch so the picker result, or the denial path, can answer this WebView
    // request and then clear it.
    currentFilePathCallback = filePathCallback
    when {
      // Blank MIME types are dropped before launching the picker.
      permissionsState.allPermissionsGranted -> getContentLauncher.launch(mimeTypes.filter { it.isNotBlank() })
      // The denial path answers the callback with an empty array, so the WebView request is never
      // left pending.
      permissionsState.shouldShowRationale -> onMissingPermissions()
      else -> permissionsState.launchMultiplePermissionRequest()
    }
  }
}
