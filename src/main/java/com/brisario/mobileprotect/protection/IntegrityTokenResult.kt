/*
 * Holds a Play Integrity token and, optionally, its decrypted payload.
 */
package com.brisario.mobileprotect.protection

data class IntegrityTokenResult(
    val integrityToken: String,
    val decodedIntegrityToken: String = ""
)
