/*
 * Restricted variant of the license state, carrying the sole-collaborator flag.
 */
package com.telsavik.airtable.model.lib.permissions

internal data class RestrictedLicense(
	val isSoleCollaborator: Boolean
) : RestrictedLicenseState
