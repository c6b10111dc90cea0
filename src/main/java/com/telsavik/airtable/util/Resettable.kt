package com.telsavik.airtable.util

/**
 * [interface] for delegates that can be tracked by a [ResettableLazyManager] and later reset.
 */
interface Resettable {
	/**
	 * Called by the manager; after this the next read must recompute the value.
	 */
	fun reset()
}
