/*
 * A plain broadcasting signal that keeps no value. pipe merges several sources, so an event from
 * any of them fires the single returned signal.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal
import ru.fenrador.signals.api.CustomFuture

class Signal<Event> : AbstractSignal<(Event) -> Unit, Slot>(SlotCollection()), Promise<Event> {
    override fun set(value: Event) {
        forEach { it(value) }
    }

    companion object {
        fun <Event> pipe(vararg initiatorList: CustomFuture<(Event) -> Unit, Slot>): CustomFuture<(Event) -> Unit, Slot> {
            val signal = Signal<Event>()
            // The slots returned by then are not kept, so the forwarding cannot be cancelled
            // through them.
            initiatorList.forEach { initiator ->
                initiator.then {
                    signal.set(it)
                }
            }
            return signal
        }
    }
}
