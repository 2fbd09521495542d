/*
 * Holds a current value and notifies listeners only when an assignment changes it by equality; set
 * only assigns value.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class StorageSignal<Event>(value: Event) : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), StoragePromise<Event> {
	override fun then(listener: (Event) -> Unit): Slot {
		return super.then(listener)
	}

	/**
	 * Unlike then, passes the current value before subscribing, so the listener sees the state
	 * without waiting for a change.
	 */
	fun thenAndNow(listener: (Event) -> Unit): Slot {
		//	Immediately notify
		listener(value)
		return super.then(listener)
	}

	override var value: Event = value
		set(newValue) {
			if (field != newValue) {
				field = newValue
				forEach { listener -> listener.invoke(newValue) }
			}
		}

	override fun set(value: Event) {
		this.value = value
	}
}
