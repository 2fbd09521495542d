/*
 * A promise of typed events whose observable delegate calls set with the new value whenever an
 * assignment changes it.
 */
package ru.fenrador.signals.concrete

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomPromise

interface Promise<Event> : CustomFuture<(Event) -> Unit, Slot>, CustomPromise<(Event) -> Unit, Slot> {
    fun set(value: Event)

    fun observable(initialValue: Event): ReadWriteProperty<Any?, Event> {
        // Inequality uses equals, so reassigning an equal value does not fire.
        return Delegates.observable(initialValue) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                set(newValue)
            }
        }
    }
}
