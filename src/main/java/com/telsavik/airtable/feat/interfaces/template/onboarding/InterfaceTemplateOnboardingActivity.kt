/*
 * Hosts the onboarding composable inside the app theme, and maps the onboarding IntentKey to an
 * explicit intent for this activity. When the content reports the intent keys it wants opened, the
 * activity passes them to its navigator and then finishes.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import dagger.hilt.android.AndroidEntryPoint

/**
 * Walks a new user through building a first interface app; when the flow ends it starts the
 * intent keys that the onboarding hands back and closes itself.
 */
@AndroidEntryPoint
class InterfaceTemplateOnboardingActivity : Hilt_InterfaceTemplateOnboardingActivity() {

    companion object : IntentResolver<IntentKey.InterfaceTemplateOnboarding> {
        /**
         * Nothing from the key is read, so every onboarding key yields the same intent with no
         * extras.
         */
        override fun getIntent(context: Context, intentKey: IntentKey.InterfaceTemplateOnboarding): Intent =
            Intent(context, InterfaceTemplateOnboardingActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navigator comes from the superclass. finish is called after start, so the next screens
        // are launched from this activity before it closes.
        setContent {
            AirtableTheme {
                InterfaceTemplateOnboardingContent(
                    launchIntentKeys = { intentKeys ->
                        navigator.start(this, intentKeys)
                        finish()
                    },
                )
            }
        }
    }
}
