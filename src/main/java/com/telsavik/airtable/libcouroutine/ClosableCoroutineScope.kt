package com.telsavik.airtable.libcouroutine

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * A [CoroutineScope] that can be closed by cancelling all children coroutines. A new [SupervisorJob] should be passed to the scope to make sure all
 * children coroutines are cancelled when the scope is closed.
 */
class ClosableCoroutineScope(
	override val coroutineContext: CoroutineContext
) : CoroutineScope, Closeable  {

	/**
	 * Only children are cancelled, not the scope's own Job, so the scope can still launch new work
	 * after close.
	 */
	override fun close() {
		coroutineContext.cancelChildren()
	}
}
