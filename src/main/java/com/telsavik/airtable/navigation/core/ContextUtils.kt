package com.telsavik.airtable.navigation.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.telsavik.airtable.android.core.lib.utils.RegularExpressions
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun createDefaultBrowserIntent(uri: Uri): Intent {
	// Create a browser intent that uses the default web uri handler (provided by the OS) if
	// the user default is set to another browser (i.e. Firefox)
	val defaultBrowserIntent: Intent = Intent().setAction(Intent.ACTION_VIEW)
		.addCategory(Intent.CATEGORY_BROWSABLE)
		.setData(Uri.fromParts("https", "", null))
	// The selector makes resolution use the OS's https handler instead of the user's default
	// browser, while the actual data is still the given uri.
	return Intent(Intent.ACTION_VIEW).apply {
		// Needed because the context passed in may not be an Activity.
		addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		addCategory(Intent.CATEGORY_BROWSABLE)
		data = uri
		selector = defaultBrowserIntent
	}
}

fun createDefaultBrowserIntent(url: String): Intent {
	return createDefaultBrowserIntent(getLinkUri(url))
}

val externalBrowserIntentKeyResolver: IntentResolver<IntentKey.ExternalBrowser> = IntentResolver { context, intentKey ->
	createDefaultBrowserIntent(url = intentKey.url)
}

/**
 * Normalizes links based on the content. For example:
 * Links that include a protocol (e.g. mailto:...) are returned as their input
 * Links that contain no protocol are assumed to be a web url and have https:// prepended to them
 */
private fun getLinkUri(url: String): Uri {
	val modifiedLink = if (RegularExpressions.URL_OR_MAILTO_WITHOUT_SCHEME.matches(url)) {
		"https://$url"
	} else {
		url
	}
	val uri: Uri = Uri.parse(modifiedLink)
	return uri
}

/**
 * Opens a Uri in an external browser.
 */
fun Context.openUrlInBrowser(uri: Uri) {
	val intent = Intent(Intent.ACTION_VIEW, uri)

	// Throws ActivityNotFoundException when no app handles the uri. The overload that takes
	// onError is the one that catches it.
	startActivity(intent)
}

/**
 * Opens a url in an external browser.
 */
@Throws(ActivityNotFoundException::class)
fun Context.openUrlInBrowser(url: String) {
	val uri: Uri = getLinkUri(url)
	this.openUrlInBrowser(uri)
}

/**
 * Opens a url in an external browser. If no browser is available, onError is called.
 */
fun Context.openUrlInBrowser(url: String, onError: () -> Unit) {
	// Only ActivityNotFoundException is caught. Any other exception from starting the activity
	// still propagates.
	try {
		openUrlInBrowser(url)
	} catch (e: ActivityNotFoundException) {
		onError()
	}
}

/**
 * Opens the draft email activity with the supplied email to send a message
 */
fun Context.sendEmail(email: String) {
	val intent = Intent(Intent.ACTION_SENDTO).apply {
		data = Uri.parse(getEmailActionString(email))
	}

	startActivity(intent)
}

/**
 * Opens the phone dialer with the supplied phone number
 */
fun Context.dialPhoneNumber(phoneNumber: String) {
	val intent = Intent(Intent.ACTION_DIAL).apply {
		data = Uri.parse(getCallActionString(phoneNumber))
	}

	startActivity(intent)
}

/**
 * Opens the draft text activity with the supplied phone number to send a message.
 */
fun Context.sendSmsMessage(phoneNumber: String) {
	val intent = Intent(Intent.ACTION_SENDTO).apply {
		data = Uri.parse(getSmsActionString(phoneNumber))
	}

	startActivity(intent)
}

/**
 * Opens the system calendar app with a dialog to add a all day or time specific event to the
 * calendar.
 */
fun Context.createCalendarEvent(beginDate: Date, isAllDay: Boolean, timeZone: TimeZone = TimeZone.getTimeZone("GMT")) {
	// Create a new calendar instance and set the date to the date selected
	val endCalendar = Calendar.getInstance().apply {
		time = beginDate
		if (isAllDay) {
			// An all-day event ends 24 hours after beginDate. A timed event gets a fixed one-hour
			// length.
			add(Calendar.HOUR_OF_DAY, 24)
		} else {
			add(Calendar.HOUR_OF_DAY, 1)
		}
	}
	val endDate = endCalendar.time

	Intent(Intent.ACTION_INSERT)
		.apply {
			data = CalendarContract.Events.CONTENT_URI
			// Extras take epoch milliseconds, so Date.time is passed rather than the Date.
			putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginDate.time)
			putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.time)
			putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDay)
			// The TimeZone object goes in as a Serializable extra under a literal key. It defaults
			// to GMT when the caller gives none.
			putExtra("calendar_timezone", timeZone)
			// Nothing catches a missing calendar app here, so ActivityNotFoundException reaches
			// the caller.
			startActivity(this)
		}
}

/**
 * Sends a text to the share sheet and opens the sheet
 */
fun Context.startTextShareSheet(text: String, title: String) {
	val intent: Intent = createTextShareSheetIntent(text, title)

	startActivity(intent)
}

fun createTextShareSheetIntent(text: String, title: String): Intent {
	val sendIntent: Intent =
		Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_TEXT, text)
			putExtra(Intent.EXTRA_TITLE, title)
			type = "text/plain"
		}

	// A null chooser title leaves the system default heading. The EXTRA_TITLE above is carried on
	// the inner send intent.
	val sendIntentChooser: Intent = Intent.createChooser(sendIntent, null)

	return sendIntentChooser
}

// Night mode bits of uiMode (mask 0x30) equal 0x20 when dark mode is on
fun Context.isDarkMode() = this.resources?.configuration?.let { configuration ->
	(configuration.uiMode and 0x30) == 0x20
} ?: false

/**
 * The context is unused because the share intent depends only on the key's text and title.
 */
val textShareSheetIntentKeyResolver: IntentResolver<IntentKey.TextShareSheet> = IntentResolver { context, intentKey ->
	val text: String = intentKey.text
	val title: String = intentKey.title
	createTextShareSheetIntent(text = text, title = title)
}

private fun getEmailActionString(email: String) = "mailto:$email"
private fun getCallActionString(phoneNumber: String) = "tel:$phoneNumber"
private fun getSmsActionString(phoneNumber: String) = "sms:$phoneNumber"
