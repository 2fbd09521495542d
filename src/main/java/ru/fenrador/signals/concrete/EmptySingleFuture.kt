/*
 * Combines the future and single-future contracts for no-argument listeners.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomSingleFuture

interface EmptySingleFuture : CustomFuture<() -> Unit, Slot>, CustomSingleFuture<() -> Unit, Slot>
