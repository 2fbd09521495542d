/*
 * Tests for the two-outcome signals and their combinators; each test records what listeners hear
 * in a list and compares it with the expected order. They check that the first outcome wins until
 * dropResult, and that a collection future waits for every source and reports in input order. They
 * also check that mapping converts or reroutes each side.
 */
package ru.fenrador.signals

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import ru.fenrador.misc.Either
import ru.fenrador.misc.Left
import ru.fenrador.misc.Right
import ru.fenrador.signals.concrete.EitherCollectionFuture
import ru.fenrador.signals.concrete.EitherSignal
import ru.fenrador.signals.concrete.EmptyEitherSignal
import ru.fenrador.signals.concrete.Signal
import ru.fenrador.signals.concrete.map
import ru.fenrador.signals.concrete.mapAccept
import ru.fenrador.signals.concrete.mapReject
import ru.fenrador.signals.concrete.transform

class EitherTest {
    @Test
    fun firstOutcomeWinsUntilDropResult() {
        val signal = EitherSignal<Int, String>()
        val heard = mutableListOf<Any>()
        signal.then({ heard += it }, { heard += it })
        // Accept wins here, and the reject and accept calls that follow are expected to be ignored
        // while the signal is complete.
        signal.acceptDispatcher(1)
        signal.reject("no")
        signal.accept(2)
        assertTrue(signal.complete)
        // This reject listener is subscribed after an accept outcome, so it stays silent until a
        // reject actually arrives.
        signal.rejectFuture.then { heard += "late $it" }
        // After dropResult a new outcome is taken: both reject listeners hear "again" in
        // subscription order, and accept(3) then loses.
        signal.dropResult()
        signal.rejectDispatcher("again")
        signal.accept(3)
        assertEquals(listOf(1, "again", "late again"), heard)
    }

    @Test
    fun valuelessFirstOutcomeWins() {
        val signal = EmptyEitherSignal()
        val heard = mutableListOf<String>()
        signal.thenAccept { heard += "accept" }
        signal.thenReject { heard += "reject" }
        signal.rejectDispatcher()
        // The reject outcome came first, so this accept() is expected to do nothing; the "accept"
        // in the list comes only from acceptDispatcher after dropResult.
        signal.accept()
        signal.acceptFuture.then { heard += "late accept" }
        signal.dropResult()
        assertFalse(signal.complete)
        signal.acceptDispatcher()
        assertEquals(listOf("reject", "accept", "late accept"), heard)
    }

    @Test
    fun collectionAcceptsAllInInputOrder() {
        val loaders = List(3) { EitherSignal<Int, String>() }
        val heard = mutableListOf<List<Int>>()
        // Values arrive in input order, not completion order: the loaders finish 2, 0, 1, yet the
        // list is [1, 2, 3], and nothing is heard until the last one finishes.
        EitherCollectionFuture(loaders).thenAccept { heard += it }
        loaders[2].accept(3)
        loaders[0].accept(1)
        assertEquals(listOf<List<Int>>(), heard)
        loaders[1].accept(2)
        assertEquals(listOf(listOf(1, 2, 3)), heard)
    }

    @Test
    fun collectionRejectsOnlyOnceEveryLoaderFinished() {
        val a = EitherSignal<Int, String>()
        val b = EitherSignal<Int, String>()
        val c = EitherSignal<Int, String>()
        val future = EitherCollectionFuture(a, b, c)
        val heard = mutableListOf<Any>()
        future.then({ heard.add(it) }, { heard.add(it) })
        c.reject("c")
        a.reject("a")
        assertFalse(future.complete)
        // Two of three loaders have finished, so the future is not complete yet.
        b.accept(2)
        assertTrue(future.complete)
        // The reject listener gets a single list of the rejected values in input order, a before
        // c, although c rejected first; the accepted 2 from b is not in it.
        assertEquals(listOf<Any>(listOf("a", "c")), heard)
    }

    @Test
    fun transformConvertsEachEvent() {
        val signal = Signal<Int>()
        val heard = mutableListOf<String>()
        signal.transform { "#$it" }.then { heard += it }
        signal.set(1)
        signal.set(2)
        assertEquals(listOf("#1", "#2"), heard)
    }

    /**
     * Right carries the parsed number; Left carries an error text such as "bad x".
     */
    private fun parse(text: String): Either<String, Int> =
        text.toIntOrNull()?.let { Right(it) } ?: Left("bad $text")

    @Test
    fun leftFromMapAcceptGoesToRejectSide() {
        val heard = mutableListOf<Any>()
        for (input in listOf("7", "x")) {
            val source = EitherSignal<String, String>()
            // For "x" the accept mapper yields a Left, which goes to the reject side as "bad x".
            source.mapAccept(::parse).then({ heard += it }, { heard += it })
            source.accept(input)
        }
        val rejected = EitherSignal<String, String>()
        rejected.mapAccept(::parse).then({ heard += it }, { heard += it })
        // An original reject passes through mapAccept unchanged.
        rejected.reject("down")
        assertEquals(listOf<Any>(7, "bad x", "down"), heard)
    }

    @Test
    fun mapConvertsBothSides() {
        val heard = mutableListOf<Any>()
        for (input in listOf("5", "x")) {
            val source = EitherSignal<String, String>()
            // For "x" the expected 5 is the length of "bad x", so the Left is passed through the
            // reject mapper; for "5" the number itself is 5.
            source.map(::parse) { it.length }.then({ heard += it }, { heard += it })
            source.accept(input)
        }
        val accepted = EitherSignal<Int, String>()
        // mapReject leaves an accepted value untouched, so 9 arrives as is.
        accepted.mapReject { it.length }.thenAccept { heard += it }
        accepted.accept(9)
        assertEquals(listOf<Any>(5, 5, 9), heard)
    }
}
