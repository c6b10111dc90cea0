/*
 * Defines the sign-in email-and-password button click event, which carries no column values of its
 * own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * - Columns: None
 *
 */
class SigninEmailPasswordButtonClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "signin.emailPassword.button.click"
}
