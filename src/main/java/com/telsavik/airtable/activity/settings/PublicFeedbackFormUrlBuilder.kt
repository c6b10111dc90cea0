package com.telsavik.airtable.activity.settings

import io.ktor.http.URLBuilder

/**
 * Build a url to an airtable form that comes prefilled with all the details,
 * and allows someone submit their feedback. The ID of the public feedback form
 * submission URL is hard-coded.
 */
object PublicFeedbackFormUrlBuilder {

  private const val PUBLIC_FEEDBACK_FORM_URL_BASE = "https://forms.example/APP_ID_PLACEHOLDER/PAGE_ID_PLACEHOLDER/form"

  fun buildFeedbackFormUrl(
    email: String,
    device: String,
    appVersion: String,
    sdkVersion: String
  ): String {
    return URLBuilder(PUBLIC_FEEDBACK_FORM_URL_BASE)
      .also { urlBuilder ->
        // The email field stays visible on the form.
        urlBuilder.addPrefillParameter(FORM_FIELD_EMAIL, email, hide = false)
        // Device, version, SDK and platform keep the default hide = true, so they are submitted
        // but not shown.
        urlBuilder.addPrefillParameter(FORM_FIELD_DEVICE, device)
        urlBuilder.addPrefillParameter(FORM_FIELD_APP_VERSION, appVersion)
        urlBuilder.addPrefillParameter(FORM_FIELD_SDK_VERSION, sdkVersion)
        urlBuilder.addPrefillParameter(FORM_FIELD_PLATFORM, "Android")
      }.buildString()
  }

  /**
   * Add "prefill" parameter.
   * This will prefill fields with these values.
   * @param key - The name of the field to pre-fill the value for.
   * @param hide - Whether to also add a "hide" parameter for the field.
   */
  private fun URLBuilder.addPrefillParameter(key: String, value: String, hide: Boolean = true) {
    // Ktor's parameter builder percent-encodes the value, so an email containing "@" or "+" still
    // arrives intact; an empty value is appended as an empty field.
    this.parameters
      .append("$FORM_PREFILL_PREFIX$key", value)
    // Each hidden field adds a second pair, e.g. "prefill_Device=Pixel&hide_Device=true", so four
    // hidden fields and one visible one give nine query parameters.
    if (hide) {
      this.parameters
        .append("$FORM_HIDE_PREFIX$key", true.toString())
    }
  }

  /**
   * Field names must match the form's field names exactly.
   */
  private const val FORM_FIELD_EMAIL = "Email"
  private const val FORM_FIELD_APP_VERSION = "Version"
  private const val FORM_FIELD_DEVICE = "Device"
  private const val FORM_FIELD_SDK_VERSION = "SDK"
  private const val FORM_FIELD_PLATFORM = "Platform"
  private const val FORM_PREFILL_PREFIX = "prefill_"
  private const val FORM_HIDE_PREFIX = "hide_"
}
