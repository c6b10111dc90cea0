package com.telsavik.airtable.common.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@Composable
fun RepeatOnResumeLifecycleStateEffect(vararg keys: Any?, onResume: suspend CoroutineScope.() -> Unit) {
	RepeatOnLifecycleStateEffect(
		state = Lifecycle.State.RESUMED,
		keys = keys,
		action = onResume
	)
}

@Composable
fun RepeatOnStartLifecycleStateEffect(vararg keys: Any?, onStart: suspend CoroutineScope.() -> Unit) {
	RepeatOnLifecycleStateEffect(
		state = Lifecycle.State.STARTED,
		keys = keys,
		action = onStart
	)
}

/**
 * Same as [repeatOnLifecycle] except for Compose.
 *
 * @param state The state in which your [action] block
 * should execute and keep running, unless the [keys] change first.
 */
@Composable
fun RepeatOnLifecycleStateEffect(
	state: Lifecycle.State = Lifecycle.State.STARTED,
	vararg keys: Any?,
	action: suspend CoroutineScope.() -> Unit
) {
	val lifecycleOwner = LocalLifecycleOwner.current

	// Holding the latest action lets a new lambda take effect on the next restart without
	// relaunching the effect; only a change to the owner, state or keys relaunches it.
	val currentAction by rememberUpdatedState(action)

	DisposableEffect(lifecycleOwner, state, *keys) {
		// A separate child scope of the lifecycle scope, so that it can be cancelled
		// when this composable leaves the composition without cancelling the lifecycle scope.
		val lifecycleContext = lifecycleOwner.lifecycleScope.coroutineContext
		// SupervisorJob keeps a failure in the action from cancelling the lifecycle scope's own
		// job.
		val scope = CoroutineScope(lifecycleContext + SupervisorJob(lifecycleContext[Job]))

		scope.launch {
			// repeatOnLifecycle suspends until the scope is cancelled, restarting the block each
			// time the lifecycle reaches state and cancelling it when it drops below; it only
			// returns once the lifecycle is destroyed.
			lifecycleOwner.repeatOnLifecycle(state) { currentAction() }
		}

		// Cancelling here stops the repeat loop whenever keys change or the composable leaves.
		onDispose { scope.cancel() }
	}
}
