/*
 * Defines the Sign in with Google button click event, which carries no column values of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * - Columns: None
 *
 */
class SigninSignInWithGoogleButtonClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "signin.signInWithGoogle.button.click"
}
