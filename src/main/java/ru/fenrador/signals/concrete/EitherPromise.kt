/*
 * Promise settled by accepting or rejecting with a value; listeners receive that one value.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomEitherFuture
import ru.fenrador.signals.api.CustomEitherPromise

interface EitherPromise<Accept, Reject> : CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>, CustomEitherPromise<(Accept) -> Unit, (Reject) -> Unit, Slot> {
    fun accept(accept: Accept)
    fun reject(reject: Reject)
}
