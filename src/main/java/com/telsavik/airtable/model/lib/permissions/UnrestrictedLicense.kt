/*
 * Unrestricted variant of the license state, a singleton data object with no fields.
 */
package com.telsavik.airtable.model.lib.permissions

internal data object UnrestrictedLicense : RestrictedLicenseState
