package ru.fenrador.signals.concrete

/**
 * Short name kept for callers of the broadcast signal.
 */
typealias OutputSignal<T> = Signal<T>
