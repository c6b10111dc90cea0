/*
 * Starts the app-protection library through a single initialize entry point.
 */
package com.telsavik.airtable.mobileprotect

interface MobileProtectWrapper {

    fun initialize()
}
