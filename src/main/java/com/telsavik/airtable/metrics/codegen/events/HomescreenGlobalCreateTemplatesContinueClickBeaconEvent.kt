package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks 'Continue' in the Global Create -> Templates Modal to select templates
 *
 */
public class HomescreenGlobalCreateTemplatesContinueClickBeaconEvent : BeaconEventProperties {
  /**
   * Carries no properties, so which templates were chosen is not recorded by this event.
   */
  override val canonicalEventName: String = "homescreen.globalCreate.templates.continue.click"
  }
