/*
 * Delivers each sent value to every listener in a FunctorCollection, retaining nothing between
 * sends.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.AbstractSignal

class FunctorSignal<Listener: Functor<Event>, Event> : AbstractSignal<Listener, Listener>(FunctorCollection()),
	FunctorPromise<Listener, Event> {

	override fun send(value: Event) {
		forEach {
			it.receiver(value)
		}
	}
}
