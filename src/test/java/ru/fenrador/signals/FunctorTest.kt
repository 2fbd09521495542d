/*
 * Tests for functor-style signals, whose listeners are objects with a receiver method. Recorder
 * appends its name plus the event to the shared list and compares equal by name, which lets the
 * tests check duplicate subscriptions.
 */
package ru.fenrador.signals

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.fenrador.misc.Disposable
import ru.fenrador.signals.functor.Functor
import ru.fenrador.signals.functor.FunctorSignal
import ru.fenrador.signals.functor.FunctorStorageSignal
import ru.fenrador.signals.functor.then

class FunctorTest {
    private val heard = mutableListOf<String>()

    inner class Recorder(val name: String) : Functor<Any> {
        override fun receiver(event: Any) {
            heard += "$name$event"
        }

        // Equality by name makes two separate Recorder("a") objects count as the same listener.
        override fun equals(other: Any?) = other is Recorder && other.name == name

        override fun hashCode() = name.hashCode()
    }

    @Test
    fun equalListenerIsHeldOnceAndServesAsSlot() {
        val signal = FunctorSignal<Recorder, Any>()
        val slot = signal.then(Recorder("a"))
        // This listener equals the first one, so it is held once and only one a1 is expected.
        signal.then(Recorder("a"))
        signal.then(Recorder("b"))
        signal.send(1)
        signal.cancel(slot)
        signal.send(2)
        assertEquals(listOf("a1", "b1", "b2"), heard)
    }

    @Test
    fun listenerMayCancelItselfOrSubscribeAnotherWhileCalled() {
        val signal = FunctorSignal<Functor<Any>, Any>()
        signal.then(object : Functor<Any> {
            override fun receiver(event: Any) {
                heard += "once$event"
                // The listener itself is the slot passed to cancel. The Recorder it subscribes
                // waits for the next send, so send(1) gives once1 then b1, and send(2) gives b2
                // then new2.
                signal.cancel(this)
                signal.then(Recorder("new"))
            }
        })
        signal.then(Recorder("b"))
        signal.send(1)
        signal.send(2)
        assertEquals(listOf("once1", "b1", "b2", "new2"), heard)
    }

    @Test
    fun storageFlagsDropEqualValuesAndDispatchOnThen() {
        val defaults = FunctorStorageSignal<Recorder, Any>(0)
        defaults.then(Recorder("d"))
        // With the defaults, then dispatched 0 at once, and send(0) is dropped as equal to the
        // stored 0.
        defaults.send(0)
        defaults.send(1)
        val neither = FunctorStorageSignal<Recorder, Any>(0, ignoreEqual = false, dispatchOnThen = false)
        neither.then(Recorder("n"))
        neither.send(0)
        // With both flags off, then is silent, and both send(0) and assigning value 0 dispatch
        // even though 0 is already stored.
        neither.value = 0
        assertEquals(listOf("d0", "d1", "n0", "n0"), heard)
    }

    @Test
    fun scopedSubscriptionIsCancelledByItsDisposable() {
        val signal = FunctorSignal<Functor<Any>, Any>()
        val components = mutableListOf<Disposable>()
        // The subscription's Disposable goes into components, and disposing them cancels it.
        signal.then(components, Recorder("s"))
        signal.send(1)
        components.forEach { it.dispose() }
        signal.send(2)
        assertEquals(listOf("s1"), heard)
    }
}
