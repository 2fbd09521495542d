/*
 * Uses the library as a caller would and prints to the console. It shows a transformed click
 * stream, a state that reports its current value on subscribe and afterwards only changes, and two
 * loaders joined into one result.
 */
package ru.fenrador.signals

import ru.fenrador.signals.concrete.EitherCollectionFuture
import ru.fenrador.signals.concrete.EitherSignal
import ru.fenrador.signals.concrete.Signal
import ru.fenrador.signals.concrete.StateSignal
import ru.fenrador.signals.concrete.transform

/**
 * A caller's view of the library: run with `mvn -B -q test-compile exec:java`.
 */
fun main() {
    val clicks = Signal<Int>()
    val slot = clicks.transform { "click at $it" }.then { println(it) }
    clicks.set(10)
    clicks.set(20)

    val temperature = StateSignal(20)
    // Called at once with 20; assigning 20 again is silent, while 25 is printed.
    temperature.thenAndNow { println("temperature is $it") }
    temperature.value = 20
    temperature.value = 25

    val first = EitherSignal<String, String>()
    val second = EitherSignal<String, String>()
    EitherCollectionFuture(first, second).then(
        { println("all loaded: $it") },
        { println("failed: $it") }
    )
    second.accept("textures")
    first.accept("sounds")
    // Disposing the slot from the transformed signal stops the print for 30.
    slot.dispose()
    clicks.set(30)
    println("click at 30 went unheard: its listener was disposed")
}
