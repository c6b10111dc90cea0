package com.telsavik.airtable.android.core.lib.utils

/**
 * Each getRegex call compiles a new Regex, so callers that match repeatedly should keep the
 * result.
 */
enum class RegularExpressions(private val regexString: String) {
    /**
     * Matches for a URL. Includes support for schemaless URLs of the form "bar.com/foo.html".
     * TODO we should consider supporting non-ASCII chars
     */
    URL(
        "\\b(" +
            urlWithSchemeRegexRaw +
            "|(?:www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}\\/)(?:[^\\s()<>\\[\\]]|\\(([^\\s()<>\\[\\]]|(\\([^\\s()<>\\[\\]]+\\)))*\\))*" +
            URL_END_REGEX_RAW +
        ")"
    ),
    /**
     * Matches for an email at the beginning of a string.
     */
    EMAIL("^.+@.+$"),

    /**
     * Matches for a mailto.
     */
    MAILTO("\\b($MAILTO_REGEX_RAW)"),

    /**
     * Alternatives are tried left to right, so a scheme URL wins before a bare domain or mailto.
     */
    URL_OR_MAILTO("\\b(" + urlWithSchemeRegexRaw + "|" + URL_WITHOUT_SCHEME_REGEX_RAW + "|" + MAILTO_REGEX_RAW + ")"),

    /**
     * Has no \b prefix, unlike URL_OR_MAILTO.
     */
    URL_OR_MAILTO_WITHOUT_SCHEME(URL_WITHOUT_SCHEME_REGEX_RAW),

    /**
     * Matches for "https://static.airtable.com/images/userIcons/user_icon_..." and optionally
     * without the "@2x" suffix.
     */
    DEFAULT_PROFILE_PIC(DEFAULT_PROFILE_PIC_RAW),
    ;

    /**
     * Compiles the given regular expression into a `Regex` instance with the given
     * [options]. We allow a caller to specify matching the pattern from the beginning of the
     * string by setting [matchBeginning].
     */
    fun getRegex(matchBeginning: Boolean, vararg options: RegexOption): Regex {
        // Adding "^" anchors only the start; find still allows trailing text.
        val regexString = if (matchBeginning) {
            ("^$regexString")
        } else regexString
        return Regex(regexString, options.toSet())
    }

    fun getRegex(vararg options: RegexOption): Regex {
        return getRegex(matchBeginning = false, *options)
    }

    fun matches(input: String?, vararg options: RegexOption): Boolean {
        if (input == null) return false
        // matches requires the whole input to match, unlike find.
        return getRegex(*options).matches(input)
    }
}

private const val DEFAULT_PROFILE_PIC_RAW =
    "https:\\/\\/static\\.airtable\\.com\\/images\\/userIcons\\/user_icon_\\d+(@\\dx)?\\.png"

/**
 * A URL must end in a balanced parenthesis group or in a character that is not punctuation, so
 * trailing periods and quotes fall outside the match.
 */
private const val URL_END_REGEX_RAW =
    "(?:\\(([^\\s()<>]|(\\([^\\s()<>]+\\)))*\\)|[^\\s'!()\\[\\]{};:'\".,<>«»“”‘’])"

private const val MAILTO_REGEX_RAW =
    "(?:mailto:[^\\s()<>?]+@[^\\s()<>]*)$URL_END_REGEX_RAW"

/**
 * The domain alternative needs a 2-4 letter suffix followed by "/", so "bar.com/foo.html" matches
 * but "bar.com" alone does not.
 */
private const val URL_WITHOUT_SCHEME_REGEX_RAW =
    "(?:www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}\\/)(?:[^\\s()<>\\[\\]]|\\(([^\\s()<>\\[\\]]|(\\([^\\s()<>\\[\\]]+\\)))*\\))*$URL_END_REGEX_RAW"

/**
 * Only these schemes count for scheme URLs; adding one here widens URL and URL_OR_MAILTO.
 */
private val allowListUrlSchemas = listOf(
    "http",
    "https",
    "ftp",
    "sftp",
    "ssh",

    // Airtable and other 3rd party apps
    "airtable",
    "slack",
    "quip",
    "omnigraffle",
    "omnioutliner",
    "omnifocus",

    // mobile
    "tel",
)

/**
 * The raw regular expression that we can re-use when defining other expressions
 * to match URLs
 */
val urlWithSchemeRegexRaw = "(?:(?:${allowListUrlSchemas.joinToString("|")}):\\/\\/)(?:[^\\s()<>\\[\\]]|\\(([^\\s()<>\\[\\]]|(\\([^\\s()<>\\[\\]]+\\)))*\\))*$URL_END_REGEX_RAW"
