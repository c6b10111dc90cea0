package com.telsavik.airtable.util

import kotlin.reflect.KProperty

/**
 * A [Lazy] that is [Resettable]. Saves a reference to a [manager] that tracks resettable delegates which
 * is fed by memoizing a lazy state in the [init] function block.
 */
class ResettableLazy<PROPTYPE>(
	val manager: ResettableLazyManager,
	val init: () -> PROPTYPE,
) : Resettable {
	// Memoize lazy with `@Volatile` synchronization to ensure that value state
	// is the same across all threads at any point in execution.
	@Volatile
	var lazyHolder: Lazy<PROPTYPE> = makeInitBlock()

	/**
	 * Returns the value of the lazy value object.
	 * Memoizes the values using the [lazyHolder].
	 */
	operator fun getValue(
		thisRef: Any?,
		property: KProperty<*>,
	): PROPTYPE = lazyHolder.value

	/**
	 * Replaces the lazy value object with a fresh memoization instance.
	 */
	override fun reset() {
		// Swapping in a new lazy leaves readers already holding the old holder with the old value;
		// the next access registers again.
		lazyHolder = makeInitBlock()
	}

	fun makeInitBlock(): Lazy<PROPTYPE> =
		lazy {
			// Registration happens on first read, not at construction, so a delegate that is never
			// read is never reset.
			manager.register(this)
			init()
		}
}

/** A lazy value that this manager's reset() clears, to be computed again on its next read. */
fun <PROPTYPE> ResettableLazyManager.resettableLazy(init: () -> PROPTYPE): ResettableLazy<PROPTYPE> =
	ResettableLazy(this, init)
