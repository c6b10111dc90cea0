/*
 * Builds a single-file Filestack picker limited to a fixed set of MIME types and remote sources,
 * themed with the active application's color, and uploads a chosen file. processUri reads a
 * content URI's display name and size through the content resolver to build a Selection.
 * uploadSelection hands that Selection to Filestack's UploadService, started as a foreground
 * service. The picker and the upload share FILESTACK_CONFIG, and uploadSelection initializes the
 * Filestack client before it starts the service.
 */
package com.telsavik.airtable.lib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns

import androidx.core.content.ContextCompat

import com.filestack.Config
import com.filestack.android.FilestackPicker
import com.filestack.android.Selection
import com.filestack.android.Theme
import com.filestack.android.internal.UploadService
import com.filestack.android.internal.Util
import com.telsavik.airtable.R
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.model.utils.ModelUtils

import java.io.Serializable

private const val FILESTACK_DEV_API_KEY = "FILESTACK_DEV_API_KEY_PLACEHOLDER"
private const val FILESTACK_PROD_API_KEY = "FILESTACK_PROD_API_KEY_PLACEHOLDER"

/**
 * The picker and uploadSelection both use this one config, so they share the same key.
 */
private val FILESTACK_CONFIG = Config(
	FILESTACK_PROD_API_KEY
)
/**
 * Source names that the picker's builder receives unchanged through sources().
 */
private val NON_NATIVE_SOURCES = listOf(
	"dropbox",
	"instagram",
	"facebook",
	"box",
	"googledrive"
)

/**
 * Accepted input types include images, Photoshop and Illustrator files, PDF, text, Office,
 * OpenDocument and iWork formats.
 */
private val FILESTACK_SUPPORTED_INPUT_MIME_TYPES = listOf(
	"image/jpeg",
	"image/jpg",
	"image/png",
	"image/gif",
	"image/webp",
	"image/heic",
	"image/heif",
	"image/bmp",
	"image/tiff",
	"application/photoshop",
	"application/psd",
	"application/x-photoshop",
	"image/photoshop",
	"image/psd",
	"image/x-psd",
	"image/vnd.adobe.photoshop",
	"application/illustrator",
	"application/postscript",
	"image/svg+xml",
	"application/pdf",
	"text/plain",
	"text/html",
	"text/rtf",
	"text/richtext",
	"application/rtf",
	"application/x-rtf",
	"application/msword",
	"application/vnd.ms-word.document.macroenabled.12",
	"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
	"application/vnd.ms-powerpoint",
	"application/vnd.ms-powerpoint.presentation.macroenabled.12",
	"application/vnd.openxmlformats-officedocument.presentationml.presentation",
	"application/vnd.ms-excel",
	"application/vnd.ms-excel.sheet.macroenabled.12",
	"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
	"application/vnd.oasis.opendocument.text",
	"application/vnd.oasis.opendocument.presentation",
	"application/vnd.oasis.opendocument.spreadsheet",
	"application/x-iwork-pages-sffpages",
	"application/x-iwork-keynote-sffkey",
	"application/x-iwork-numbers-sffnumbers",
)

/**
 * The theme is rebuilt on each call, so a new picker picks up whichever application is active at
 * that moment.
 */
fun getFilestackPicker(context: Context): FilestackPicker {
	return FilestackPicker.Builder()
		.config(FILESTACK_CONFIG)
		.mimeTypes(
			FILESTACK_SUPPORTED_INPUT_MIME_TYPES
		)
		.multipleFilesSelectionEnabled(false)
		.autoUploadEnabled(true)
		.sources(NON_NATIVE_SOURCES)
		.theme(getTheme(context))
		.build()
}

private fun getTheme(context: Context): Theme {
	val activeApplication = MobileSessionManager.getInstance().activeApplication
	// With no active application, the adjustment receives an empty color string.
	val appColor = activeApplication?.color ?: ""
	val appColorAdjustedForTextAndIconDisplay =
		ModelUtils.getAppColorAdjustedForTextAndIconDisplay(context, appColor)
	return Theme.Builder()
		.title(context.getString(R.string.filestack_picker_title))
		.accentColor(appColorAdjustedForTextAndIconDisplay)
		.backgroundColor(Color.WHITE)
		.textColor(
			ContextCompat.getColor(
				context,
				R.color.record_detail_app_text_color_for_light_colors
			)
		)
		.build()
}

fun uploadSelection(activity: Activity, selection: Selection) {
	// The client is initialized from the shared config before the service is started.
	Util.initializeClient(FILESTACK_CONFIG, null)
	val serviceIntent = Intent(activity, UploadService::class.java)
	// The single Selection goes into an ArrayList so the intent can carry it as a Serializable
	// list.
	val selections = ArrayList<Selection>(listOf(selection))
	serviceIntent.putExtra("selectionList", selections as Serializable)
	ContextCompat.startForegroundService(activity, serviceIntent)
}

/**
 * Returns null when the URI is null, the query yields no row, or the size column is null;
 * otherwise source is stored unchanged in the Selection.
 */
fun processUri(activity: Activity, uri: Uri?, source: String): Selection? {
	if (uri == null) {
		return null
	}
	var cursor: Cursor? = null
	val resolver = activity.getContentResolver()
	try {
		cursor = resolver.query(uri, null, null, null, null, null)
		if (cursor == null || !cursor.moveToFirst()) {
			return null
		}
		val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
		val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
		if (cursor.isNull(sizeIndex)) {
			// The size is unknown, so no selection is made.
			return null
		}
		val filename = cursor.getString(nameIndex)
		val size = cursor.getInt(sizeIndex)
		// The resolver may report no type, and in that case the Selection carries a null MIME
		// type.
		val mimeType = resolver.getType(uri)
		return Selection(source, uri, size, mimeType, filename)
	} finally {
		// Runs on every exit path, including the early null returns, so the cursor is closed.
		cursor?.close()
	}
}
