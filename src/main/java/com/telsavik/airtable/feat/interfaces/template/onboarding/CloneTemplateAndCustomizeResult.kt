package com.telsavik.airtable.feat.interfaces.template.onboarding

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

/**
 * The application cloned from the template and the page bundle to open first.
 */
data class CloneTemplateAndCustomizeResult(
    val applicationId: ApplicationId,
    val pageBundleId: PageBundleId,
)
