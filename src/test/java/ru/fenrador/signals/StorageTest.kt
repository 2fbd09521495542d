/*
 * Tests for signals that keep a value: one-time results, stored states that dispatch only on
 * change, a value limited to listed variants, an old-and-new update, and property delegates.
 * checkOnce and checkEmptyOnce run the same steps on two classes each, so each pair must behave
 * alike.
 */
package ru.fenrador.signals

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import ru.fenrador.signals.concrete.EmptyOnceSignal
import ru.fenrador.signals.concrete.EmptySignal
import ru.fenrador.signals.concrete.EmptySinglePromise
import ru.fenrador.signals.concrete.EmptySingleSignal
import ru.fenrador.signals.concrete.EnumeratedStorageSignal
import ru.fenrador.signals.concrete.ObservableProperty
import ru.fenrador.signals.concrete.OnceSignal
import ru.fenrador.signals.concrete.Signal
import ru.fenrador.signals.concrete.SinglePromise
import ru.fenrador.signals.concrete.SingleSignal
import ru.fenrador.signals.concrete.StateSignal
import ru.fenrador.signals.concrete.StoragePromise
import ru.fenrador.signals.concrete.StorageSignal
import ru.fenrador.signals.concrete.UpdateSignal

class StorageTest {
    private fun checkOnce(signal: SinglePromise<Int>, dropResult: () -> Unit) {
        val heard = mutableListOf<String>()
        signal.then { heard += "early$it" }
        signal.set(1)
        signal.set(2)
        // This listener is added after completion, so it is called at once with the stored 1,
        // while set(2) before it was ignored.
        signal.then { heard += "late$it" }
        assertTrue(signal.completed)
        dropResult()
        assertFalse(signal.completed)
        // Listeners survive dropResult, so set(3) reaches both, early first.
        signal.set(3)
        assertEquals(listOf("early1", "late1", "early3", "late3"), heard)
    }

    @Test
    fun firstSetWinsUntilDropResult() {
        OnceSignal<Int>().let { checkOnce(it, it::dropResult) }
        SingleSignal<Int>().let { checkOnce(it, it::dropResult) }
    }

    @Test
    fun lateListenerGetsStoredNull() {
        val signal = OnceSignal<Int?>()
        val heard = mutableListOf<Int?>()
        // A stored null still counts as a result, so the late listener gets null.
        signal.set(null)
        signal.then { heard += it }
        assertEquals(listOf<Int?>(null), heard)
    }

    private fun checkEmptyOnce(signal: EmptySinglePromise, dropResult: () -> Unit) {
        var count = 0
        signal.then { count++ }
        signal.set()
        signal.set()
        // The signal is complete, so this listener is called at once and count reaches 2; after
        // dropResult, set() calls both listeners, giving 4.
        signal.then { count++ }
        assertTrue(signal.completed)
        dropResult()
        signal.set()
        assertEquals(4, count)
    }

    @Test
    fun valuelessFirstSetWinsUntilDropResult() {
        EmptyOnceSignal().let { checkEmptyOnce(it, it::dropResult) }
        EmptySingleSignal().let { checkEmptyOnce(it, it::dropResult) }
    }

    @Test
    fun storedValueTellsOnlyChanges() {
        val heard = mutableListOf<Int>()
        // The listener given to the constructor hears only changes: set(1) equals the start value
        // and is dropped, while value = 2 is heard.
        val state = StateSignal(1) { heard += it }
        state.set(1)
        state.value = 2
        // thenAndNow calls the new listener right away with the current 2, hence -2.
        state.thenAndNow { heard += -it }
        val storage: StoragePromise<Int> = StorageSignal(5)
        storage.then { heard += it }
        // 5 equals the stored value and is dropped; 6 is heard, then thenAndNow adds -6.
        storage.set(5)
        storage.set(6)
        (storage as StorageSignal).thenAndNow { heard += -it }
        assertEquals(listOf(2, -2, 6, -6), heard)
        assertEquals(2, state.get())
        assertEquals(6, storage.get())
    }

    @Test
    fun valueOutsideVariantsIsIgnored() {
        val signal = EnumeratedStorageSignal("a", listOf("a", "b"))
        val heard = mutableListOf<String>()
        signal.then { heard += it }
        // "z" is not among the variants, so it is dropped and the value stays "a".
        signal.set("z")
        signal.value = "b"
        assertEquals(listOf("b"), heard)
        assertEquals("b", signal.get())
    }

    @Test
    fun updateGivesOldAndNewValue() {
        val signal = UpdateSignal(3)
        val heard = mutableListOf<Pair<Int, Int>>()
        signal.then { old, new -> heard += old to new }
        // Listeners get the old and new value; the repeated 5 is dropped, leaving only 3 to 5 and
        // 5 to 7.
        signal.set(5)
        signal.set(5)
        signal.set(7)
        assertEquals(listOf(3 to 5, 5 to 7), heard)
    }

    class Holder {
        val signal = Signal<Int>()
        /**
         * This delegate is backed by signal: assigning a different value sets the signal, and an
         * equal one does nothing.
         */
        var number by signal.observable(0)
        val empty = EmptySignal()
        /**
         * The valueless signal is fired on change, with nothing passed.
         */
        var text by empty.observable("a")
        val property = ObservableProperty(1)
        /**
         * The property delegates straight to an ObservableProperty, whose container is the signal
         * that listeners subscribe to.
         */
        var stored by property
    }

    @Test
    fun delegatesSetTheSignalOnlyOnChange() {
        val holder = Holder()
        val heard = mutableListOf<Any>()
        holder.signal.then { heard += it }
        holder.empty.then { heard += "empty" }
        holder.property.container.then { heard += "stored$it" }
        holder.number = 0
        holder.number = 4
        holder.text = "a"
        holder.text = "b"
        holder.stored = 1
        holder.stored = 2
        // Each first assignment equals its initial value and is silent, so only 4, "empty" and
        // "stored2" are heard.
        assertEquals(listOf(4, "empty", "stored2"), heard)
        assertEquals(4, holder.number)
        assertEquals("b", holder.text)
        assertEquals(2, holder.stored)
    }
}
