/*
 * Holds an in-progress upload's file details and its progress, which is stored as a fraction.
 */
package com.telsavik.airtable.upload

import android.net.Uri

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

import kotlin.math.roundToInt

/**
 * The fraction is multiplied by 100 and rounded, so 0.456 reads as 46; startUploadTime defaults to
 * creation time.
 */
data class PendingAttachment(
	override val attachmentId: AttachmentId,
	val fileName: String,
	val mimeType: String,
	val imageUri: Uri?,
	val percentUploaded: Double = 0.0,
	val startUploadTime: Long = System.currentTimeMillis(),
) : AttachmentUploadItem {
	/**
	 * Upload progress as a whole percentage, clamped to 0..100.
	 */
	val progressPercentAsInt: Int
		get() = (percentUploaded * 100)
			.roundToInt()
			.coerceIn(0, 100)
}
