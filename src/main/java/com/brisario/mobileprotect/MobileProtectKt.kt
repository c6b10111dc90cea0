@file:JvmName("MobileProtectKt")

package com.brisario.mobileprotect

/**
 * Name of the first-run flag.
 */
internal const val IS_FIRST_RUN = "isFirstRun"
