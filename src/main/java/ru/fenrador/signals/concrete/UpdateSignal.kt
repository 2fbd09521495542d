/*
 * A change-only value holder whose listeners receive both the previous and the new value.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class UpdateSignal<Event>(first:Event) : AbstractSignal<(Event, Event) -> Unit, Slot>(SlotCollection()), UpdatePromise<Event> {

	override fun then(listener: (Event, Event) -> Unit): Slot {
		return super.then(listener)
	}

	var value: Event = first
		set(newValue) {
			val last = field
			// An equal assignment returns early, so listeners never see a pair whose two values
			// are equal.
			if (last == newValue) return
			field = newValue
			forEach { listener -> listener.invoke(last, newValue) }
		}

	override fun set(value: Event) {
		this.value = value
	}
}
