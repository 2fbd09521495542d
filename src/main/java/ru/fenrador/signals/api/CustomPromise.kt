/*
 * The owning side's contract, here only removal of all listeners.
 */
package ru.fenrador.signals.api

interface CustomPromise<Listener, SlotType> {
    fun removeAllListeners()
}
