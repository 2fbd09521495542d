/*
 * The same stored value, made writable by narrowing val to var.
 */
package ru.fenrador.signals.api

interface CustomStoragePromise<Listener, Event, SlotType> : CustomStorageFuture<Listener, Event, SlotType> {
    override var value: Event
}
