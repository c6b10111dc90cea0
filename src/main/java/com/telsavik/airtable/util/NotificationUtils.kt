/*
 * Registers the upload notification channel and holds the channel and notification IDs that upload
 * notifications share. The public method supplies the localized name and description at low
 * importance. The private helper builds the channel and registers it through
 * NotificationManagerCompat, but only on API 26 and up.
 */
package com.telsavik.airtable.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.telsavik.airtable.R

object NotificationUtils {
	fun registerUploadNotificationChannel(applicationContext: Context) {
		registerNotificationChannel(
			name = applicationContext.getString(R.string.upload_notification_channel_name),
			descriptionText = applicationContext.getString(R.string.upload_notification_channel_description),
			importance = NotificationManager.IMPORTANCE_LOW,
			channelId = UPLOAD_NOTIFICATION_CHANNEL_ID,
			applicationContext = applicationContext,
		)
	}

	private fun registerNotificationChannel(
		name: String,
		descriptionText: String,
		importance: Int,
		channelId: String,
		applicationContext: Context,
	) {
		// Notification channels exist only from API 26 (O), so on older versions this method does
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val mChannel = NotificationChannel(
				channelId,
				name,
				importance,
			).apply {
				description = descriptionText
			}
			val notificationManager = NotificationManagerCompat.from(applicationContext)
			notificationManager.createNotificationChannel(mChannel)
		}
	}

	const val UPLOAD_NOTIFICATION_CHANNEL_ID: String = "upload_notification_channel_id"
	const val UPLOAD_ATTACHMENT_NOTIFICATION_ID = 1337
}
