/*
 * Navigation arguments for the sharing screen, which carry only the application id.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

data class InterfacesSharingScreenNavArgs(val applicationId: ApplicationId)
