package com.telsavik.airtable.feat.interfaces.template.onboarding

/**
 * A step of cloning and customizing the onboarding template failed; cause is that step's error.
 */
class CloneTemplateAndCustomizeException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
