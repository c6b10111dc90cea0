/*
 * Launches the camera to save a photo into a file from FileUtils, then hands that file back once
 * the capture succeeds. rememberTakePhotoLauncher saves the target file across recreation and
 * registers a TakePicture launcher. It attaches that launcher to a remembered TakePhotoLauncher
 * only while in composition, through DisposableEffect. launch records the file first and then
 * passes its FileProvider content Uri to the camera; the result callback reads the recorded file.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.core.content.FileProvider

import com.telsavik.airtable.util.FileUtils

import java.io.File

class TakePhotoLauncher(
    private val setLatestFile: (File) -> Unit,
    private val onActivityNotFoundUpdatedState: State<() -> Unit>,
) {
    /**
     * Set by the DisposableEffect in rememberTakePhotoLauncher and cleared on dispose; launch
     * fails checkNotNull if called while it is null.
     */
    internal var launcher: ManagedActivityResultLauncher<Uri, Boolean>? = null

    fun launch(context: Context) {
        // If no image file is returned, nothing is launched and no callback runs.
        FileUtils.getCameraImageFile(context)?.let { imageCaptureFile ->
            // Remember latest file to upload when we return from the take photo activity
            setLatestFile.invoke(imageCaptureFile)

            // Create content URI to pass to camera app
            val imageCaptureUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".fileprovider",
                imageCaptureFile
            )

            try {
                checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }.launch(imageCaptureUri)
            } catch (e: ActivityNotFoundException) {
                // The value is read at call time, so the newest onActivityNotFound from the last
                // composition runs.
                val onActivityNotFound = onActivityNotFoundUpdatedState.value
                onActivityNotFound()
            }
        }
    }
}

/**
 * Remembers a [TakePhotoLauncher] that will call [onImageCaptured] with the captured photo File
 * once the camera reports a successful capture.
 */
@Composable
fun rememberTakePhotoLauncher(
  onImageCaptured: (File) -> Unit,
  onActivityNotFound: () -> Unit,
): TakePhotoLauncher {
  // rememberSaveable keeps the target file across activity or process recreation, which can happen
  // while the camera app is in front.
  val latestLatestFile = rememberSaveable { mutableStateOf<File?>(null) }
  val latestOnActivityNotFound = rememberUpdatedState(onActivityNotFound)
  val latestOnImageCaptured = rememberUpdatedState(onImageCaptured)

  val launcher = remember {
    TakePhotoLauncher(
      { latestLatestFile.value = it }, latestOnActivityNotFound
    )
  }

  val takePicture = ActivityResultContracts.TakePicture()

  // A success result with no recorded file throws rather than passing a wrong file; a false result
  // does nothing.
  val registeredResultCallback = remember(latestOnImageCaptured, latestLatestFile) {
    { success: Boolean ->
      if (success) {
        latestOnImageCaptured.value(
          latestLatestFile.value ?: error("Must set latest file before getting a result.")
        )
      }
    }
  }

  val takePictureLauncher = rememberLauncherForActivityResult(takePicture, registeredResultCallback)

  DisposableEffect(launcher, takePictureLauncher) {
    launcher.launcher = takePictureLauncher
    onDispose { launcher.launcher = null }
  }

  return launcher
}
