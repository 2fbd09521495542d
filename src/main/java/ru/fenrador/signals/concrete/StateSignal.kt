/*
 * A signal that holds a current value and notifies listeners only when that value changes. Writes
 * through value, set or delegates all share the same change check, and thenAndNow also replays the
 * current value to a new listener.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class StateSignal<Event>(value: Event) : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), StoragePromise<Event> {
    /**
     * The listener is not called with the initial value, unlike thenAndNow.
     */
    constructor(value: Event, listener: (Event) -> Unit) : this (value){
        then (listener)
    }

    override fun then(listener: (Event) -> Unit): Slot {
        return super.then(listener)
    }

    fun thenAndNow(listener: (Event) -> Unit): Slot {
        // The listener runs once with the current value before it is registered, so it sees the
        // present state without waiting for a change.
        listener(value)
        return super.then(listener)
    }

    override var value = value
        set(newValue) {
            // Equal assignments are dropped: setting 3 while holding 3 notifies nobody. The field
            // is updated before listeners run, so they read the new value.
            if (field != newValue) {
                field = newValue
                forEach { listener -> listener(newValue) }
            }
        }

    override fun get(): Event {
        return value
    }

    override fun set(value: Event) {
        this.value = value
    }
}
