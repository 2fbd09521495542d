/*
 * Gives no-argument signals a way to fire from property changes: the observable delegate calls set
 * whenever an assigned value differs from the old one.
 */
package ru.fenrador.signals.concrete

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomPromise

interface EmptyPromise : CustomFuture<() -> Unit, Slot>, CustomPromise<() -> Unit, Slot> {
    fun set()

    fun <T> observable(initialValue: T): ReadWriteProperty<Any?, T> {
        return Delegates.observable(initialValue) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                set()
            }
        }
    }
}
