/*
 * Offers two remembered launchers for picking multiple files, and both pass the chosen Uris
 * straight to onFilesSelected. One builds its contract from the given mimeTypes list, so its
 * launch input is Unit. The other takes a List<String> as its launch input.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable

@Composable
fun rememberSelectFromFilePickerLauncher(
    mimeTypes: List<String>?,
    onFilesSelected: (List<Uri>) -> Unit,
): ManagedActivityResultLauncher<Unit, List<Uri>> {
    val contract = GetMultipleContentsWithMimeTypes(mimeTypes)
    return rememberLauncherForActivityResult(contract = contract, onResult = { result -> onFilesSelected(result) })
}

@Composable
fun rememberSelectFromFilePickerLauncher(
    onFilesSelected: (List<Uri>) -> Unit,
): ManagedActivityResultLauncher<List<String>, List<Uri>> {
    return rememberLauncherForActivityResult(contract = GetMultipleContent(), onResult = { result -> onFilesSelected(result) })
}
