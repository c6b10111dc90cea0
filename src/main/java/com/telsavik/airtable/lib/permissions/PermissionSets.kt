/*
 * Picks, once at initialization, the Android runtime permissions needed to take a photo or select
 * files, depending on the device's SDK level.
 */
package com.telsavik.airtable.lib.permissions

import android.Manifest
import android.os.Build

/**
 * Below API 30, WRITE_EXTERNAL_STORAGE is requested with CAMERA; from API 30 on, only CAMERA.
 */
private val TakePhotoRequiredPermissions =
	if (Build.VERSION.SDK_INT < 30) {
		listOf(
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA
		)
	} else {
		listOf(
			Manifest.permission.CAMERA
		)
	}

fun getTakePhotoRequiredPermissions() = TakePhotoRequiredPermissions

/**
 * From API 33 on, separate image, video and audio permissions replace READ_EXTERNAL_STORAGE.
 */
private val SelectFilesRequiredPermissions =
	if (Build.VERSION.SDK_INT >= 33) {
		listOf(
			Manifest.permission.READ_MEDIA_IMAGES,
			Manifest.permission.READ_MEDIA_VIDEO,
			Manifest.permission.READ_MEDIA_AUDIO,
		)
	} else {
		listOf(
			Manifest.permission.READ_EXTERNAL_STORAGE,
			)
	}

fun getSelectFilesRequiredPermissions() = SelectFilesRequiredPermissions
