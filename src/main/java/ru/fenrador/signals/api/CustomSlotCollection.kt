package ru.fenrador.signals.api

/**
 * Holds a signal's listeners; the slot returned by then is what cancel takes.
 */
interface CustomSlotCollection<Listener, SlotType> {
    fun then(listener: Listener): SlotType
    fun cancel(slot: SlotType): Boolean
    fun removeAllListeners()
    fun getListener(slot: SlotType): Listener?
    fun getSize(): Int
    /**
     * Calls listeners in subscription order. In the tests, one cancelled mid-pass is skipped and
     * one added waits a pass.
     */
    fun forEach(action: (Listener) -> Unit)
}
