/*
 * Carries the answers of one contact-sales form submission as a beacon event through the
 * BeaconEventProperties interface. Each answer is a constructor property; optionalFields names
 * which of them may be omitted, canonicalEventName gives the fixed event name, and toMap turns the
 * properties into a name-to-value map. toMap reads optionalFields, so the two must share the same
 * key strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("UndocumentedPublicClass", "StringLiteralDuplication")
data class GrowthExperimentHighTouchContactSalesSubmitClickBeaconEvent(
  val fullName: String?,
  val firstName: String?,
  val lastName: String?,
  val email: String?,
  val phone: String?,
  val companyName: String?,
  val jobTitle: String?,
  val comments: String?,
  val companySize: String?,
  val teamFunction: String?,
  val ref: String?,
  val isEuLocation: Boolean?,
  val didOptInToMarketingForEu: Boolean?,
  val countrySelect: String?,
  val gdprDisclaimer: Boolean?,
  val openedSupport: Boolean,
  val phoneNumber: String?,
  val hrInquiryType: String?,
  val jobLevel: String?,
) : BeaconEventProperties {
  /**
   * Lists every property except openedSupport, so a null email drops the "email" pair from toMap
   * while openedSupport is always kept; a key misspelled here would keep its null value in the
   * map.
   */
  override val optionalFields = listOf(
    "fullName",
    "firstName",
    "lastName",
    "email",
    "phone",
    "companyName",
    "jobTitle",
    "comments",
    "companySize",
    "teamFunction",
    "ref",
    "isEuLocation",
    "didOptInToMarketingForEu",
    "countrySelect",
    "gdprDisclaimer",
    "phoneNumber",
    "hrInquiryType",
    "jobLevel",
  )

  /**
   * Same for every instance, whatever the field values.
   */
  override val canonicalEventName = "growth.experiment.highTouch.contactSales.submit.click"

  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "fullName" to fullName,
      "firstName" to firstName,
      "lastName" to lastName,
      "email" to email,
      "phone" to phone,
      "companyName" to companyName,
      "jobTitle" to jobTitle,
      "comments" to comments,
      "companySize" to companySize,
      "teamFunction" to teamFunction,
      "ref" to ref,
      "isEuLocation" to isEuLocation,
      "didOptInToMarketingForEu" to didOptInToMarketingForEu,
      "countrySelect" to countrySelect,
      "gdprDisclaimer" to gdprDisclaimer,
      "openedSupport" to openedSupport,
      "phoneNumber" to phoneNumber,
      "hrInquiryType" to hrInquiryType,
      "jobLevel" to jobLevel,
    )
      .filterNot { (key, value) -> value == null && key in optionalFields }
}
