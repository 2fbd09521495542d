/*
 * Exposes a StateSignal as a Kotlin property delegate and a get/set Property. Every read and write
 * goes through the container's value, so assignments notify listeners only when the value actually
 * changes.
 */
package ru.fenrador.signals.concrete

import kotlin.reflect.KProperty
import ru.fenrador.signals.api.Property

class ObservableProperty<Value>(val container: StateSignal<Value>) :
    Property<Value> {
    constructor(value: Value) : this(StateSignal(value))
    /**
     * The listener is registered but not called with the initial value.
     */
    constructor(value: Value, listener: (Value) -> Unit) : this(StateSignal(value, listener))

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Value {
        return container.value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Value) {
        container.value = newValue
    }

    override fun set(value: Value) {
        container.value = value
    }

    override fun get(): Value {
        return container.value
    }
}
