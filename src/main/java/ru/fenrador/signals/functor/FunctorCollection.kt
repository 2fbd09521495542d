/*
 * Keeps listeners in a mutable set, so adding an equal listener twice stores it once and cancel
 * reports whether it was present.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.CustomSlotCollection

class FunctorCollection<Listener : Functor<Event>, Event> : CustomSlotCollection<Listener, Listener> {
	private val listeners = mutableSetOf<Listener>()

	override fun cancel(slot: Listener): Boolean {
		return listeners.remove(slot)
	}

	override fun getListener(slot: Listener): Listener? {
		// Returns the stored element equal to the slot, or null when none matches.
		return listeners.firstOrNull { it == slot }
	}

	override fun removeAllListeners() {
		listeners.clear()
	}

	override fun then(listener: Listener): Listener {
		listeners.add(listener)
		return listener
	}

	override fun getSize(): Int {
		return listeners.size
	}

	override fun forEach(action: (Listener) -> Unit) {
		// Iterates a snapshot so actions may add or cancel listeners mid-loop; listeners cancelled
		// during the loop are skipped, and ones added are first reached on the next call.
		listeners.toList().forEach { if (it in listeners) action(it) }
	}
}
