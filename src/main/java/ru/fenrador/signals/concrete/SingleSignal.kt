/*
 * A one-shot signal carrying a value: the first set stores and broadcasts it, later sets are
 * ignored, and late subscribers get the stored value at once.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class SingleSignal<Event> : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), SinglePromise<Event> {

	override var completed: Boolean = false
		private set

	private var value: Event? = null

	override fun then(listener: (Event) -> Unit): Slot {
		if (completed) {
			// The cast is needed because Event may itself be nullable, so the stored null cannot
			// mark absence; completed does that.
			@Suppress("UNCHECKED_CAST")
			listener(value as Event)
		}
		return super.then(listener)
	}

	override fun set(value: Event) {
		if (!completed) {
			completed = true
			this.value = value
			forEach { listener -> listener.invoke(value) }
		}
	}

	fun dropResult() {
		completed = false
		value = null
	}
}
