/*
 * Extension functions that derive new futures from existing ones. Each function creates a fresh
 * signal, subscribes to the receiver with then, and forwards every converted event into that
 * signal, so the result only fires after the source does. For either-futures, accepts and rejects
 * travel separate paths, and an accept converter can reroute a value onto the reject path by
 * returning Left.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.misc.Either
import ru.fenrador.misc.Left
import ru.fenrador.misc.Right
import ru.fenrador.signals.api.CustomEitherFuture
import ru.fenrador.signals.api.CustomFuture

fun <Input, Output> CustomFuture<(Input) -> Unit, Slot>.transform(converter: (Input) -> Output): CustomFuture<(Output) -> Unit, Slot> {
    val signal = Signal<Output>()
    // Each source event runs the converter once and fires the new signal with its result.
    then { signal.set(converter(it)) }
    return signal
}

fun <Accept,Reject,NextAccept,NextReject> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.map(
    acceptConverter: (Accept) -> Either<Reject, NextAccept>,
    rejectConverter: (Reject) -> NextReject
): CustomEitherFuture<(NextAccept) -> Unit, (NextReject) -> Unit, Slot> {
    // Ordering matters: a Left produced by acceptConverter becomes a reject here and then also
    // passes through rejectConverter. For example, Left(r) leads to nextSignal.reject(r), which
    // then emits rejectConverter(r).
    return mapAccept(acceptConverter).mapReject(rejectConverter)
}

fun <Accept,Reject,NextAccept> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.mapAccept(
    acceptConverter: (Accept) -> Either<Reject, NextAccept>
): CustomEitherFuture<(NextAccept) -> Unit, (Reject) -> Unit, Slot> {
    val nextSignal = EitherSignal<NextAccept, Reject>()
    // Right values continue as accepts and Left values become rejects, while source rejects pass
    // through unchanged.
    then({ accept ->
        when (val either = acceptConverter(accept)) {
            is Left -> nextSignal.reject(either.value)
            is Right -> nextSignal.accept(either.value)
        }
    }, { nextSignal.reject(it) })
    return nextSignal
}

fun <Accept,Reject,NextReject> CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>.mapReject(
    rejectConverter: (Reject) -> NextReject
): CustomEitherFuture<(Accept) -> Unit, (NextReject) -> Unit, Slot> {
    val nextSignal = EitherSignal<Accept, NextReject>()
    // Accepts pass through unchanged, and only rejects are converted.
    then({ nextSignal.accept(it) }, { nextSignal.reject(rejectConverter(it)) })
    return nextSignal
}
