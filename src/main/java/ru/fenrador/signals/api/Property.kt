/*
 * A plain getter and setter pair for one value.
 */
package ru.fenrador.signals.api

interface Property<Value> {
    fun get(): Value
    fun set(value: Value)
}
