/*
 * Combines the future and single-future contracts for typed listeners.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomSingleFuture

interface SingleFuture<Event> : CustomFuture<(Event) -> Unit, Slot>, CustomSingleFuture<(Event) -> Unit, Slot>
