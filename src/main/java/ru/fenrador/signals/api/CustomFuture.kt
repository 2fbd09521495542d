/*
 * The subscribing side: then returns a slot that cancel later takes.
 */
package ru.fenrador.signals.api

interface CustomFuture<Listener, SlotType> {
    fun then(listener: Listener): SlotType
    fun cancel(slot: SlotType): Boolean
}
