/*
 * A payload-free one-shot signal: the first set fires every listener, later sets do nothing, and
 * dropResult re-arms it without removing listeners.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class EmptySingleSignal : AbstractSignal<() -> Unit, Slot>(SlotCollection()), EmptySinglePromise {

	override var completed: Boolean = false
		private set

	override fun then(listener: () -> Unit): Slot {
		// A late subscriber runs at once and is still registered, so it fires again after
		// dropResult and a new set.
		if (completed) listener()
		return super.then(listener)
	}

	override fun set() {
		if (!completed) {
			completed = true
			forEach { listener -> listener.invoke() }
		}
	}

	fun dropResult() {
		completed = false
	}
}
