package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.core.content.FileProvider

import com.telsavik.airtable.util.FileUtils

import java.io.File

class TakePhotoLauncher(
    private val setLatestFile: (File) -> Unit,
    private val onActivityNotFoundUpdatedState: State<() -> Unit>,
) {
    internal var launcher: ManagedActivityResultLauncher<Uri, Boolean>? = null

    fun launch(context: Context) {
        // When no camera file can be created, nothing is recorded and no camera is launched.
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
                // The launcher must be assigned before launch is called; otherwise this throws
                // IllegalStateException, which the catch below does not handle.
                checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }.launch(imageCaptureUri)
            } catch (e: ActivityNotFoundException) {
                // The callback is read at call time so the latest one passed to the caller is
                // used.
                val onActivityNotFound = onActivityNotFoundUpdatedState.value
                onActivityNotFound()
            }
        }
    }
}
