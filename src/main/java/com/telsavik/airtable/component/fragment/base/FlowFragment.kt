/*
 * Base fragment that hands itself and its lifecycleScope to LifecycleAwareFlowCollector, giving
 * that interface's flow collection this fragment's lifecycle.
 */
package com.telsavik.airtable.component.fragment.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.telsavik.airtable.common.ui.lib.androidcore.utils.LifecycleAwareFlowCollector

abstract class FlowFragment : Fragment(), LifecycleAwareFlowCollector {
	/**
	 * The fragment itself rather than its view lifecycle owner, so it outlives each view.
	 */
	override val flowLifecycleOwner: LifecycleOwner
		get() = this

	override val flowLifecycleScope: LifecycleCoroutineScope
		get() = lifecycleScope
}
