/*
 * A future contract for signals that also store a value.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomStorageFuture

interface StorageFuture<Event> : CustomFuture<(Event) -> Unit, Slot>,
    CustomStorageFuture<(Event) -> Unit, Event, Slot>
