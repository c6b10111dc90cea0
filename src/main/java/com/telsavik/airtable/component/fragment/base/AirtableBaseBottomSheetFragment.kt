/*
 * Base of the app's bottom sheets. It implements the flow collector interface over the sheet's own
 * lifecycle and, for sheets not injected by Hilt, builds a logged-in component on first attach and
 * injects through it.
 */
package com.telsavik.airtable.component.fragment.base

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector
import com.telsavik.airtable.dagger.LoggedInFragmentComponent
import com.telsavik.airtable.dagger.createLoggedInFragmentComponent
import com.telsavik.airtable.metrics.loggers.AirtableViewEventLogger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Base of the bottom sheets that get their members from the legacy [LoggedInFragmentComponent]:
 * the component is built when the sheet attaches, then [legacyInject] runs.
 */
abstract class AirtableBaseBottomSheetFragment : BottomSheetDialogFragment(), LifecycleAwareFlowCollector {

    @Inject
    lateinit var viewLogger: AirtableViewEventLogger

    /**
     * Null until the first non-Hilt attach, and always null for Hilt sheets; subclasses read it in
     * legacyInject.
     */
    var injector: LoggedInFragmentComponent? = null
        private set

    /**
     * True for sheets whose members come from Hilt (through their Hilt_ base); they skip the
     * legacy component.
     */
    open val isInjectedByHilt: Boolean = false

    /**
     * The sheet itself, not its view lifecycle owner, bounds flow collection.
     */
    override val flowLifecycleOwner: LifecycleOwner
        get() = this

    override val flowLifecycleScope: LifecycleCoroutineScope
        get() = lifecycleScope

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The null check keeps a re-attached sheet on its first component, so injection runs once.
        if (injector == null && !isInjectedByHilt) {
            injector = createLoggedInFragmentComponent(this)
            legacyInject()
        }
    }

    /**
     * Subclasses with their own injected fields call super, then inject themselves through [injector].
     */
    protected open fun legacyInject() {
        // Does nothing when no component was built.
        injector?.inject(this)
    }

    override fun <T> collectWhileStarted(flow: Flow<T>, action: (T) -> Unit): Job =
        flow.collectWhileStarted { action(it) }
}
