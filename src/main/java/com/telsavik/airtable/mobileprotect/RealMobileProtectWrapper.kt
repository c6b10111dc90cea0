/*
 * Injectable MobileProtectWrapper that starts the protection library with the application context
 * and an XML resource.
 */
package com.telsavik.airtable.mobileprotect

import android.app.Application
import android.content.Context
import com.brisario.mobileprotect.MobileProtect
import com.telsavik.airtable.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class RealMobileProtectWrapper @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
): MobileProtectWrapper {

    override fun initialize() {
        // The context comes from the ApplicationContext qualifier and is cast to Application for
        // init.
        MobileProtect.init(applicationContext as Application, R.xml.mobileprotect)
    }
}
