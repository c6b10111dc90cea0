package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Did people opt in or out of the new Homescreen Experience without giving feedback?
 */
class HomescreenOptInOutNewHomescreenWithoutFeedbackClickBeaconEvent : BeaconEventProperties {
    /**
     * This class declares no fields, so whether the user opted in or out is not recorded.
     */
    override val canonicalEventName = "homescreen.optInOutNewHomescreenWithoutFeedback.click"
}
