/*
 * Holds a current value and notifies all listeners whenever it is assigned, either directly or
 * through send.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.AbstractSignal

class FunctorStorageSignal<Listener : Functor<Event>, Event>(
	first: Event,
	val ignoreEqual: Boolean = true,
	val dispatchOnThen: Boolean = true,
) :
	AbstractSignal<Listener, Listener>(
		FunctorCollection()
	), FunctorStoragePromise<Listener, Event> {

	override var value: Event = first
		set(value) {
			// With ignoreEqual false every assignment notifies, even an unchanged one; otherwise a
			// value equal by equals is dropped silently.
			if (!ignoreEqual) {
				// The field is written before dispatch so listeners reading value see the new one.
				field = value
				forEach { it.receiver(value) }
			} else if (field != value) {
				field = value
				forEach { it.receiver(value) }
			}
		}


	override fun then(listener: Listener): Listener {
		if (dispatchOnThen) {
			// The listener is not yet registered here, so it gets the current value once,
			// directly.
			listener.receiver(value)
		}
		return super.then(listener)
	}

	override fun send(value: Event) {
		this.value = value
	}

}
