/*
 * Sealed license state whose implementations must share this module and package, so
 * when-expressions over it can be exhaustive.
 */
package com.telsavik.airtable.model.lib.permissions

sealed interface RestrictedLicenseState
