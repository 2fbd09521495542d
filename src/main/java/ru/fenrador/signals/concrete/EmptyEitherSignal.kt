/*
 * Value-less counterpart of EitherSignal: whichever of accept or reject comes first sets complete
 * and fires its EmptyOnceSignal, later calls do nothing, and dropResult clears both signals and
 * complete so it can settle again.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomFuture

class EmptyEitherSignal : EmptyEitherPromise {
    private val acceptSignal: EmptyOnceSignal = EmptyOnceSignal()
    private val rejectSignal: EmptyOnceSignal = EmptyOnceSignal()

    override var complete: Boolean = false
        private set

    override fun accept() {
        if (complete) return

        complete = true
        acceptSignal.set()
    }

    override fun reject() {
        if (complete) return

        complete = true
        rejectSignal.set()
    }


    fun dropResult() {
        acceptSignal.dropResult()
        rejectSignal.dropResult()
        complete = false
    }

    /**
     * Dispatchers are bound method references, so invoking them goes through the same once-only
     * guard.
     */
    override val acceptDispatcher: () -> Unit = this::accept

    override val rejectDispatcher: () -> Unit = this::reject

    override val acceptFuture: CustomFuture<() -> Unit, Slot> = acceptSignal

    override val rejectFuture: CustomFuture<() -> Unit, Slot> = rejectSignal

}
