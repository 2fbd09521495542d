/*
 * Fires once and remembers its value. Listeners added after completion are called right away with
 * that value. dropResult re-arms the signal so that the next set fires again.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class OnceSignal<Event> : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), SinglePromise<Event> {
    override var completed = false
        private set
    private var value: Event? = null

    override fun then(listener: (Event) -> Unit): Slot {
        // A late listener is called immediately with the stored value and is still registered for
        // any event that follows a dropResult.
        if (completed) {
            @Suppress("UNCHECKED_CAST")
            listener(value as Event)
        }
        return super.then(listener)
    }

    override fun set(value: Event) {
        // Calls after the first are ignored until dropResult is called.
        if (!completed) {
            completed = true
            this.value = value
            forEach { it(value) }
        }
    }

    /**
     * Listeners stay registered and only the stored result is cleared.
     */
    fun dropResult() {
        completed = false
        value = null
    }
}
