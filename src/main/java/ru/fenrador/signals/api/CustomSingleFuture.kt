/*
 * Tells whether a one-time result has been set yet.
 */
package ru.fenrador.signals.api

interface CustomSingleFuture<Listener, SlotType> {
    val completed: Boolean
}
