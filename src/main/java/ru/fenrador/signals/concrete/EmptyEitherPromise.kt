/*
 * Value-less variant of the either promise: listeners take no arguments and settling carries no
 * data.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomEitherFuture
import ru.fenrador.signals.api.CustomEitherPromise

interface EmptyEitherPromise : CustomEitherFuture<() -> Unit, () -> Unit, Slot>, CustomEitherPromise<() -> Unit, () -> Unit, Slot> {
    fun accept()
    fun reject()
}
