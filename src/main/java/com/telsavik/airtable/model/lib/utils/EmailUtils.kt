package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.android.core.lib.utils.RegularExpressions

/**
 * List of common email domains that are not company-specific.
 */
private val GENERIC_EMAIL_DOMAINS = setOf(
    "privaterelay.appleid.com",
    "gmail.com",
    "aol.com",
    "yahoo.com",
    "yahoo.co.uk",
    "hotmail.com",
    "hotmail.co.uk",
    "mailinator.com",
    "mac.com",
    "me.com",
    "att.net",
    "comcast.net",
    "sbcglobal.net",
    "outlook.com",
    "live.com",
)

fun getEmailDomain(email: String): String {
    return email.split("@").last()
}

/**
 * Matching is exact and case-sensitive, so "Gmail.com" or a subdomain is not treated as generic.
 */
fun isGenericEmailDomain(domain: String): Boolean {
    return GENERIC_EMAIL_DOMAINS.contains(domain)
}

/** True when the whole string has the form of an email address (RegularExpressions.EMAIL). */
fun String.isValidEmail(): Boolean = RegularExpressions.EMAIL.matches(this)
