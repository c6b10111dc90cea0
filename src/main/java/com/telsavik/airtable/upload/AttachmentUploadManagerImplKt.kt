@file:JvmName("AttachmentUploadManagerImplKt")

package com.telsavik.airtable.upload

/**
 * The max percent constant.
 */
private const val ONE_HUNDRED_PERCENT = 100

/**
 * Keeps only pending items, in the collection's iteration order; an empty collection gives an
 * empty list.
 */
fun Collection<AttachmentUploadItem>.getPendingAttachments(): List<PendingAttachment> = mapNotNull { it.pending }

/**
 * Counts failed items only; pending ones never add to the total.
 */
fun Collection<AttachmentUploadItem>.countUploadError(): Int = count { it.isFailure }
