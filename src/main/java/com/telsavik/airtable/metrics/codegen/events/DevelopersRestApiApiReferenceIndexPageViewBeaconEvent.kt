/*
 * Property-free beacon event identified solely by its canonical REST API reference index page-view
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class DevelopersRestApiApiReferenceIndexPageViewBeaconEvent : BeaconEventProperties {

    override val canonicalEventName: String = "developers.restApi.apiReferenceIndex.pageView"
}
