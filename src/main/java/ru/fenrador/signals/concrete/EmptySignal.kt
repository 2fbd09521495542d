/*
 * Broadcasts a no-argument event to every registered listener when set is called.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

class EmptySignal : AbstractSignal<() -> Unit, Slot>(SlotCollection()), EmptyPromise {
    override fun set() {
        forEach { it() }
    }
}
