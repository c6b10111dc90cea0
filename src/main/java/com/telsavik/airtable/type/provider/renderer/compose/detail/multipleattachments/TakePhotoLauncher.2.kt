package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import java.io.File

/**
 * Remembers a [TakePhotoLauncher] that will call [onImageCaptured] with the captured photo File
 * once the camera reports a successful capture.
 */
@Composable
fun rememberTakePhotoLauncher(
  onImageCaptured: (File) -> Unit,
  onActivityNotFound: () -> Unit,
): TakePhotoLauncher {
  // Saved across recreation because the camera activity can outlive this screen; without it the
  // file would be lost and the result callback would throw.
  val latestLatestFile = rememberSaveable { mutableStateOf<File?>(null) }
  // Held as state so the launcher built once by remember still calls the newest lambdas.
  val latestOnActivityNotFound = rememberUpdatedState(onActivityNotFound)
  val latestOnImageCaptured = rememberUpdatedState(onImageCaptured)

  val launcher = remember {
    TakePhotoLauncher(
      { latestLatestFile.value = it }, latestOnActivityNotFound
    )
  }

  val takePicture = ActivityResultContracts.TakePicture()

  val registeredResultCallback = remember(latestOnImageCaptured, latestLatestFile) {
    { success: Boolean ->
      if (success) {
        // Only a successful capture is reported; a failed or cancelled one calls nothing.
        latestOnImageCaptured.value(
          latestLatestFile.value ?: error("Must set latest file before getting a result.")
        )
      }
    }
  }

  val takePictureLauncher = rememberLauncherForActivityResult(takePicture, registeredResultCallback)

  // The launcher is attached only while in composition and cleared on dispose, so no dead launcher
  // is left behind.
  DisposableEffect(launcher, takePictureLauncher) {
    launcher.launcher = takePictureLauncher
    onDispose { launcher.launcher = null }
  }

  return launcher
}
