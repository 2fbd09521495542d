/*
 * Combines the storage future, promise, storage and property contracts over one held event, so a
 * property read returns that event.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomStorage
import ru.fenrador.signals.api.CustomStoragePromise
import ru.fenrador.signals.api.Property

interface StoragePromise<Event> : StorageFuture<Event>, Promise<Event>, CustomStoragePromise<(Event) -> Unit, Event, Slot>, CustomStorage<Event>, Property<Event> {
    /**
     * Property reads go straight to the stored value.
     */
    override fun get(): Event {
        return value
    }
}
