/*
 * Base activity that keeps the app's night mode in sync with a stream of UI mode values. After the
 * superclass creates the activity, it passes the injected provider's flow to
 * collectLatestWhileResumed, supplying itself as the lifecycle owner and its lifecycleScope
 * through the two overridden properties. Each collected value is then applied through
 * AppCompatDelegate.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.UiModeProvider
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import javax.inject.Inject

abstract class LoggedOutAirtableActivity : AirtableBaseActivity(), LifecycleAwareFlowCollector {

	@Inject
	lateinit var uiModeProvider: UiModeProvider

	override val flowLifecycleOwner: LifecycleOwner
		get() = this
	override val flowLifecycleScope: LifecycleCoroutineScope
		get() = lifecycleScope

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// uiModeProvider is lateinit, so it must be injected before this line runs, or reading it
		// throws.
		collectLatestWhileResumed(uiModeProvider.getUiMode()) {
			AppCompatDelegate.setDefaultNightMode(it)
		}
	}
}
