/*
 * Turns AirtableHttpException subtypes into user-facing error text. The text comes either as a
 * String resolved through a Context or as a DisplayableStringResource to resolve later. Client
 * errors use their own message when one is present, and timeouts use the network message. Server
 * errors choose between two resources depending on how much heap is left.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils

import android.content.Context
import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.common.ui.lib.androidcore.R
import com.telsavik.airtable.common.ui.lib.androidcore.toDisplayableStringResource
import com.telsavik.http.lib.client.AirtableHttpException

/**
 * A client error with a null errorMessage falls back to the generic server error text.
 */
fun AirtableHttpException.getErrorMessage(context: Context): String = when (this) {
	is AirtableHttpException.ClientError -> errorMessage ?: context.getString(R.string.server_error_message)
	is AirtableHttpException.ServerError -> getServerErrorMessage(context)
	is AirtableHttpException.Timeout -> context.getString(R.string.network_error_message)
}

fun AirtableHttpException.getErrorAndroidString(): DisplayableStringResource = when (this) {
	is AirtableHttpException.ClientError -> errorMessage?.let {
		it.toDisplayableStringResource()
	} ?: DisplayableStringResource.WithAndroidResId(R.string.server_error_message)

	is AirtableHttpException.ServerError -> getServerErrorMessageAndroidStringResource()

	is AirtableHttpException.Timeout -> DisplayableStringResource.WithAndroidResId(
		R.string.network_error_message,
	)
}

fun getServerErrorMessageAndroidStringResource(): DisplayableStringResource {
	return DisplayableStringResource.WithAndroidResId(getServerErrorMessageStringRes())
}

fun getServerErrorMessage(context: Context): String {
	return context.getString(getServerErrorMessageStringRes())
}

/**
 * The value is recomputed on each call, so it reflects heap usage at the moment the error is
 * built.
 */
fun getServerErrorMessageStringRes(): Int {
	val runtime = Runtime.getRuntime()
	val maxMemory = runtime.maxMemory()
	val freeMemory = maxMemory - (runtime.totalMemory() - runtime.freeMemory())
	// This is the fraction of the max heap still usable. For example, with a 512 MB max, 400 MB
	// total and 50 MB free, used memory is 350 MB and 162 MB remains, about 0.32. That is not
	// below 0.1, so the generic message is returned.
	val percentFree = freeMemory.toFloat() / maxMemory
	return if (percentFree < LOW_MEMORY_THRESHOLD) {
		R.string.low_memory_server_error
	} else {
		R.string.server_error_message
	}
}

private const val LOW_MEMORY_THRESHOLD = 0.1f
