/*
 * Connects a WebView's file-chooser request to a system file picker and checks the required
 * permissions first. A single Compose MutableState holds the pending ValueCallback. The state
 * object writes it, and the picker-result and missing-permission lambdas answer it and then clear
 * it. A call to getFilesWithMimeType either opens the picker, reports missing permissions, or asks
 * for permissions. When the permission request is answered, the picker opens or the
 * missing-permission path runs.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.telsavik.airtable.interfaces.screens.page

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.telsavik.airtable.R
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.lib.permissions.getSelectFilesRequiredPermissions
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.rememberSelectFromFilePickerLauncher

class GetContentForWebViewState(
  private val getContentLauncher: ManagedActivityResultLauncher<List<String>, List<Uri>>,
  private val onMissingPermissions: () -> Unit,
  private val permissionsState: MultiplePermissionsState,
  currentFilePathCallbackState: MutableState<ValueCallback<Array<Uri>>?>,
) {
  /**
   * Delegates to the shared MutableState, so this write lands in the same slot the launcher and
   * missing-permission lambdas read and clear.
   */
  private var currentFilePathCallback: ValueCallback<Array<Uri>>? by currentFilePathCallbackState

  fun getFilesWithMimeType(
    mimeTypes: List<String>,
    filePathCallback: ValueCallback<Array<Uri>>,
  ) {
    // Stored before branching, so whichever path runs later (picker result, denial or rationale)
    // can answer this callback.
    currentFilePathCallback = filePathCallback
    when {
      // Blank MIME entries are dropped before the list reaches the picker.
      permissionsState.allPermissionsGranted -> getContentLauncher.launch(mimeTypes.filter { it.isNotBlank() })
      // When a rationale is due, no request is made: an error dialog is shown and the callback
      // gets an empty array.
      permissionsState.shouldShowRationale -> onMissingPermissions()
      else -> permissionsState.launchMultiplePermissionRequest()
    }
  }
}

@Composable
fun rememberGetContentForWebViewState(): GetContentForWebViewState {
  val state = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
  val launcher = rememberSelectFromFilePickerLauncher { result ->
    state.value?.onReceiveValue(result.toTypedArray<Uri>())
    // Cleared after delivery, so a later result cannot answer the same callback twice.
    state.value = null
  }
  val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
  val onMissingPermissions: () -> Unit = remember(navigationCallbacks) {
    {
      navigationCallbacks.displayErrorDialog(R.string.permission_alert_dialog_message)
      state.value?.onReceiveValue(emptyArray<Uri>())
      state.value = null
    }
  }
  val onPermissionsResult = remember(launcher, onMissingPermissions) {
    { result: Map<String, Boolean> ->
      if (result.values.all { it }) {
        launcher.launch(emptyList<String>())
      } else {
        onMissingPermissions()
      }
    }
  }
  val permissionsState = rememberMultiplePermissionsState(
    permissions = getSelectFilesRequiredPermissions(),
    onPermissionsResult = onPermissionsResult,
  )
  return remember {
    GetContentForWebViewState(
      getContentLauncher = launcher,
      onMissingPermissions = onMissingPermissions,
      permissionsState = permissionsState,
      currentFilePathCallbackState = state,
    )
  }
}
