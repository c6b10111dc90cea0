package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Canonical event name: `growth.experiment.highTouch.contactSales.update.click`
 *
 * @param fullName The user's full name
 * @param firstName The user's first name
 * @param lastName The user's last name
 * @param email The user's e-mail address
 * @param phone The user's phone number
 * @param companyName The user's company name
 * @param jobTitle The user's job title
 * @param comments What the user provided as comments
 * @param companySize The user's company size
 * @param teamFunction The user's team
 * @param ref The referrer
 * @param countrySelect The user's location
 */
public data class GrowthExperimentHighTouchContactSalesUpdateClickBeaconEvent(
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
	val countrySelect: String?,
	val gdprDisclaimer: Boolean?,
	val isEuLocation: Boolean?,
	val didOptInToMarketingForEu: Boolean?,
	val openedSupport: Boolean?,
) : BeaconEventProperties {
	/**
	 * Every constructor field is listed here, so toMap drops every null value; a field left off
	 * this list would keep its key with a null value in the map.
	 */
	override val optionalFields: List<String> = listOf("fullName", "firstName", "lastName", "email", "phone", "companyName", "jobTitle", "comments", "companySize", "teamFunction", "ref", "countrySelect", "gdprDisclaimer", "isEuLocation", "didOptInToMarketingForEu", "openedSupport")

	/**
	 * Must stay equal to the event name in the class KDoc, since that is the name the event is
	 * sent under.
	 */
	override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.update.click"

	// Optional fields with null values are left out of the map
	override fun toMap() = mapOf(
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
		"countrySelect" to countrySelect,
		"gdprDisclaimer" to gdprDisclaimer,
		"isEuLocation" to isEuLocation,
		"didOptInToMarketingForEu" to didOptInToMarketingForEu,
		"openedSupport" to openedSupport
	).filter { (key, value) -> value != null || key !in optionalFields }
}
