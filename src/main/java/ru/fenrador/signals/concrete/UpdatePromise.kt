/*
 * Declares a promise whose listeners take two events, with set supplying a new event.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomPromise

interface UpdatePromise<Event> : CustomPromise<(Event, Event) -> Unit, Slot>, CustomFuture<(Event, Event) -> Unit, Slot> {
	fun set(value: Event)
}
