/*
 * A handle for a registered listener. Disposing it asks its owner to remove the listener.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.misc.Disposable

class Slot(
    internal val id: Long,
    internal val holder: Any,
    internal val onRemove: (Slot) -> Boolean
) : Disposable {
    override fun dispose() {
        onRemove(this)
    }
}
