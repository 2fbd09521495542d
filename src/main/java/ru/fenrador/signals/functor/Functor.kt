/*
 * Declares a single-method listener that receives one event per receiver call.
 */
package ru.fenrador.signals.functor

interface Functor<Event> {
	fun receiver(event: Event)
}
