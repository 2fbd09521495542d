/*
 * A read-only view of a stored event value.
 */
package ru.fenrador.signals.api

interface CustomStorageFuture<Listener, Event, SlotType> {
    val value: Event
}
