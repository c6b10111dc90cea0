/*
 * Holds the fields of a successful contact-sales form submission as a beacon event: all 21
 * constructor values are nullable, and toMap turns them into a name-to-value map for the event
 * named by canonicalEventName. optionalFields lists every one of those field names, so toMap drops
 * each field left null and keeps the rest.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When the contact sales submission is successful
*/
public data class GrowthExperimentHighTouchContactSalesSubmitSuccessBeaconEvent(
  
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
  
  val recordId: String?,
  
  val formPhase: String?,
  
  val openedSupport: Boolean?,
  
  val phoneNumber: String?,
  
  val hrInquiryType: String?,
  
  val jobLevel: String?,
  
) : BeaconEventProperties {
  
  /**
   * These strings must match the keys in toMap exactly. A key left out of this list would still be
   * sent in the map when its value is null.
   */
  public override val optionalFields: List<String> = listOf(
    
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
    
    "countrySelect",
    
    "gdprDisclaimer",
    
    "isEuLocation",
    
    "didOptInToMarketingForEu",
    
    "recordId",
    
    "formPhase",
    
    "openedSupport",
    
    "phoneNumber",
    
    "hrInquiryType",
    
    "jobLevel",
    
  )

  /**
   * This is a fixed name that is the same for every instance, whatever the field values are.
   */
  public override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.submit.success"

  public override fun toMap(): Map<String, Any?> {
    // The keys are written out by hand, so renaming or adding a property means updating this map
    // and optionalFields together.
    val fields = mapOf(
      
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
      
      "recordId" to recordId,
      
      "formPhase" to formPhase,
      
      "openedSupport" to openedSupport,
      
      "phoneNumber" to phoneNumber,
      
      "hrInquiryType" to hrInquiryType,
      
      "jobLevel" to jobLevel,
      
    )
    // An entry is kept if its value is non-null or its key is not optional. For example, if only
    // email and recordId are set, the result holds exactly those two keys, and if all fields are
    // null, the result is an empty map.
    return fields.filter { (key, value) -> value != null || !optionalFields.contains(key) }
  }
}
