/*
 * Declares a promise over listener slots that pushes an event to its listeners through send.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.CustomPromise

interface FunctorPromise<Listener, Event> : CustomPromise<Listener, Listener> {
	fun send(value: Event)
}
