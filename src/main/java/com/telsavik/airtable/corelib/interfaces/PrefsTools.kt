/*
 * Private key strings for preference entries such as login state, recently opened bases, session
 * cookies and the transaction number; only code in this file can refer to them.
 */
package com.telsavik.airtable.corelib.interfaces

/**
 * Named as a prefix, so it holds only the leading part of a key.
 */
private const val KEY_OVERRIDE_FEATURE_FLAG_PREFIX = "OVERRIDE_FEATURE_FLAG_"
private const val KEY_RECENTLY_OPENED_BASES = "RECENTLY_OPENED_BASES_"
private const val KEY_IS_LOGGED_IN = "is_logged_in"
private const val KEY_METRICS_FLUSH_FAILURES = "METRICS_FLUSH_FAILURES"
private const val KEY_USER_UPLOAD_TOAST_COUNT = "USER_UPLOAD_TOAST_COUNT_"
private const val KEY_SESSION_UPLOAD_TOAST_SEEN = "SESSION_UPLOAD_TOAST_SEEN"
private const val KEY_APP_VERSION_API_OVERRIDE = "APP_VERSION_API_OVERRIDE"
private const val KEY_FORCED_RELOADS_IN_DEV = "FORCED_RELOADS_IN_DEV"
private const val KEY_SESSION_COOKIES = "SESSION_COOKIES"
private const val KEY_USER_LAST_ACTIVE_MS = "USER_LAST_ACTIVE_MS"
private const val KEY_TRANSACTION_NUMBER = "TRANSACTION_NUMBER"
