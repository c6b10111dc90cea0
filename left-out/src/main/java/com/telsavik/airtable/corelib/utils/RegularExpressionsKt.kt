/*
 * Builds raw regex fragments that are combined into larger patterns. The mailto fragment and the
 * scheme-less URL fragment both end in the shared URL-end fragment, and the scheme URL fragment
 * puts a scheme prefix in front of the scheme-less one.
 */
package com.telsavik.airtable.corelib.utils

internal const val DEFAULT_PROFILE_PIC_RAW = "https:\\/\\/static\\.airtable\\.com\\/images\\/userIcons\\/user_icon_\\d+(@\\dx)?\\.png"
internal const val MAILTO_REGEX_RAW = "(?:mailto:[^\\s()<>?]+@[^\\s()<>]*)$URL_END_REGEX_RAW"
/**
 * A match ends on a balanced parenthesised group or on one character that is not whitespace, a
 * bracket, a quote or common punctuation.
 */
private const val URL_END_REGEX_RAW = "(?:\\(([^\\s()<>]|(\\([^\\s()<>]+\\)))*\\)|[^\\s'!()\\[\\]{};:'\".,<>«»“”‘’])"
internal const val URL_WITHOUT_SCHEME_REGEX_RAW = "(?:www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}\\/)" +
    "(?:[^\\s()<>\\[\\]]|\\(([^\\s()<>\\[\\]]|(\\([^\\s()<>\\[\\]]+\\)))*\\))*$URL_END_REGEX_RAW"
// What schemas for URLs do we allow?
private val allowListUrlSchemas = listOf("http", "https", "ftp", "sftp", "ssh", "airtable", "slack", "quip", "omnigraffle", "omnioutliner", "omnifocus", "tel")
// This or's all of our allowed schemas together!
private val orListOfAllowedSchemas = allowListUrlSchemas.joinToString("|")
/**
 * Only the listed schemes followed by "://" are accepted before the scheme-less URL fragment.
 */
internal val urlWithSchemeRegexRaw = "(?:(?:$orListOfAllowedSchemas):\\/\\/)$URL_WITHOUT_SCHEME_REGEX_RAW"
