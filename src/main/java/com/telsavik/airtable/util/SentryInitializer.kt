/*
 * Declares one hook whose implementers set up Sentry error reporting.
 */
package com.telsavik.airtable.util

interface SentryInitializer {
	fun initSentry()
}
