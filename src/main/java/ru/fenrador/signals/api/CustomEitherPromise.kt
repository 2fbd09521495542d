/*
 * The sending side: one dispatcher for accept, one for reject.
 */
package ru.fenrador.signals.api

interface CustomEitherPromise<AcceptListener, RejectListener, SlotType> {
    val acceptDispatcher: AcceptListener
    val rejectDispatcher: RejectListener
}
