/*
 * Tests for plain and valueless signals. Listeners run in subscription order and stop after
 * cancel, dispose or removeAllListeners, and they may change the subscriptions while being called.
 * A slot from another signal cancels nothing, and pipe forwards the events of every source.
 */
package ru.fenrador.signals

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import ru.fenrador.signals.concrete.EmptySignal
import ru.fenrador.signals.concrete.OutputSignal
import ru.fenrador.signals.concrete.Signal
import ru.fenrador.signals.concrete.Slot

class SignalTest {
    @Test
    fun setCallsListenersInOrderUntilCancelledOrDisposed() {
        val signal = OutputSignal<Int>()
        val heard = mutableListOf<String>()
        val a = signal.then { heard += "a$it" }
        val b = signal.then { heard += "b$it" }
        signal.then { heard += "c$it" }
        signal.set(1)
        // Cancelling through the signal and disposing the slot both end a subscription.
        signal.cancel(a)
        b.dispose()
        signal.set(2)
        signal.removeAllListeners()
        signal.set(3)
        assertEquals(listOf("a1", "b1", "c1", "c2"), heard)
    }

    @Test
    fun slotOfAnotherSignalCancelsNothing() {
        val first = Signal<Int>()
        val second = Signal<Int>()
        val heard = mutableListOf<Int>()
        first.then { heard += it }
        val foreign = second.then { }
        // cancel reports false for a slot this signal does not hold, and the listener keeps
        // hearing.
        assertFalse(first.cancel(foreign))
        first.set(1)
        assertEquals(listOf(1), heard)
    }

    @Test
    fun listenerMayCancelItselfOrAnotherWhileCalled() {
        val signal = Signal<Int>()
        val heard = mutableListOf<String>()
        lateinit var own: Slot
        lateinit var later: Slot
        own = signal.then { heard += "self$it"; signal.cancel(own) }
        // In pass 1, later is disposed before its turn, so it is never heard. Each pass adds a new
        // listener that waits for the next pass, so set(2) gives exactly one new2.
        signal.then { heard += "killer$it"; later.dispose(); signal.then { heard += "new$it" } }
        later = signal.then { heard += "later$it" }
        signal.set(1)
        signal.set(2)
        assertEquals(listOf("self1", "killer1", "killer2", "new2"), heard)
    }

    @Test
    fun pipeResendsEveryEventOfAnySource() {
        val a = Signal<Int>()
        val b = Signal<Int>()
        val heard = mutableListOf<Int>()
        // Events of either source reach the piped signal's listeners.
        Signal.pipe(a, b).then { heard += it }
        a.set(1)
        b.set(2)
        assertEquals(listOf(1, 2), heard)
    }

    @Test
    fun emptySignalCallsListenersWithNoValue() {
        val signal = EmptySignal()
        var count = 0
        val slot = signal.then { count++ }
        signal.set()
        slot.dispose()
        signal.set()
        assertEquals(1, count)
    }
}
