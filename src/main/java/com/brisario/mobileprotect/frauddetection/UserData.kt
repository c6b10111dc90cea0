package com.brisario.mobileprotect.frauddetection

/*
 * User-specific data used by fraud detection
 */
public data class UserData(public var userIdentifier: String = "")
