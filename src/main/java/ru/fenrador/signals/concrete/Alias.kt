package ru.fenrador.signals.concrete

/**
 * Short names kept so callers can use the unit-signal types without the Unit prefix.
 */
typealias OutputSignal<T> = OutputUnitSignal<T>
typealias EmptySignal = EmptyUnitSignal
