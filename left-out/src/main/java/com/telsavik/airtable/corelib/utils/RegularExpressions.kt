package com.telsavik.airtable.corelib.utils

import kotlin.text.Regex
import kotlin.text.RegexOption

enum class RegularExpressions(private val regexString: String) {
    // URL matching regex, modified:
    // - To allow schemas to be optional for all users.
    // - Allow www followed by up to 3 digits to be matched.
    // - To allow only a whitelist of URL schemas.
    // - To allow up to 4 characters in domain paths.
    URL(
        "\\b($urlWithSchemeRegexRaw" +
            "|$URL_WITHOUT_SCHEME_REGEX_RAW)"
    ),
    EMAIL("^.+@.+\$"),
    MAILTO("\\b($MAILTO_REGEX_RAW)"),
    URL_OR_MAILTO("\\b($urlWithSchemeRegexRaw" +
        "|$URL_WITHOUT_SCHEME_REGEX_RAW" +
        "|$MAILTO_REGEX_RAW)"),
    URL_OR_MAILTO_WITHOUT_SCHEME("$URL_WITHOUT_SCHEME_REGEX_RAW"),
    DEFAULT_PROFILE_PIC("$DEFAULT_PROFILE_PIC_RAW"),
    ;

    /**
     * With matchBeginning the pattern gains a leading ^ so it only matches at the start of the
     * input.
     */
    fun getRegex(matchBeginning: Boolean, vararg options: RegexOption) =
        Regex(pattern = if (matchBeginning) "^$regexString" else regexString, options = options.toSet())

    fun getRegex(vararg options: RegexOption) = getRegex(false, *options)
    /**
     * Regex.matches needs the whole input to match, so a URL with surrounding text fails; null
     * input gives false.
     */
    fun matches(input: String?, vararg options: RegexOption): Boolean {
        return input?.let<String, Boolean> { getRegex(*options).matches(it) } ?: false
    }
}
