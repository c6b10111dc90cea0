package com.telsavik.airtable.util

import java.util.LinkedList

/**
 * Centralized manager for resettable delegates.
 * Delegates are registered once they are first accessed via
 * the [ResettableLazy.lazyHolder] and removed when [reset] is invoked.
 */
class ResettableLazyManager {
	/**
	 * Guarded by its own monitor; access it only inside synchronized blocks.
	 */
	val managedDelegates: LinkedList<Resettable> = LinkedList()

	fun register(managed: Resettable) {
		synchronized(managedDelegates) {
			managedDelegates.add(managed)
		}
	}

	fun reset() {
		synchronized(managedDelegates) {
			managedDelegates.forEach(Resettable::reset)
			// Clearing is required because each delegate re-registers on its next read; otherwise
			// the list would grow with duplicates.
			managedDelegates.clear()
		}
	}
}

fun resettableManager(): ResettableLazyManager = ResettableLazyManager()
