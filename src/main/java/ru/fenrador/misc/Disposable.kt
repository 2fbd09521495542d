/*
 * Declares one operation, dispose, that releases whatever the implementer holds.
 */
package ru.fenrador.misc

interface Disposable {
    fun dispose()
}
