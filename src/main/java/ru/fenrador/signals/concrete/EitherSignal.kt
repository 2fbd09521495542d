/*
 * Settles once, either way: the first accept or reject sets complete and fires its own OnceSignal,
 * and later calls are ignored until dropResult resets both signals.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture

class EitherSignal<Accept, Reject> : EitherPromise<Accept, Reject> {
    private val acceptSignal = OnceSignal<Accept>()
    private val rejectSignal = OnceSignal<Reject>()

    override var complete = false
        private set

    override fun accept(accept: Accept) {
        if (complete) return

        // complete is set before firing, so a listener that calls accept or reject again is
        // ignored.
        complete = true
        acceptSignal.set(accept)
    }

    override fun reject(reject: Reject) {
        if (complete) return

        complete = true
        rejectSignal.set(reject)
    }


    fun dropResult() {
        acceptSignal.dropResult()
        rejectSignal.dropResult()
        complete = false
    }

    override val acceptDispatcher: (Accept) -> Unit = this::accept

    override val rejectDispatcher: (Reject) -> Unit = this::reject

    override val acceptFuture: CustomFuture<(Accept) -> Unit, Slot> = acceptSignal

    override val rejectFuture: CustomFuture<(Reject) -> Unit, Slot> = rejectSignal

}
