/*
 * A two-outcome future built on two ordinary futures. thenAccept and thenReject only subscribe to
 * acceptFuture or rejectFuture. then(onAccept, onReject) subscribes to both and discards the two
 * slots, so those listeners cannot be cancelled through its result.
 */
package ru.fenrador.signals.api

/**
 * Completes once, through either the accept or the reject future.
 */
interface CustomEitherFuture<AcceptListener, RejectListener, SlotType> {
    val acceptFuture: CustomFuture<AcceptListener, SlotType>
    val rejectFuture: CustomFuture<RejectListener, SlotType>
    val complete: Boolean

    fun thenAccept(listener: AcceptListener): SlotType {
        return acceptFuture.then(listener)
    }

    fun thenReject(listener: RejectListener): SlotType {
        return rejectFuture.then(listener)
    }

    fun then(onAccept: AcceptListener, onReject: RejectListener) {
        thenAccept(onAccept)
        thenReject(onReject)
    }
}
