/*
 * Stores listeners under increasing numeric ids and hands out Slot handles that can later remove
 * them. A slot only works on the collection that created it.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomSlotCollection
import ru.fenrador.signals.collection.IterateSafeMap

class SlotCollection<Listener> : CustomSlotCollection<Listener, Slot> {
    protected val slots: IterateSafeMap<Long, Listener> = IterateSafeMap<Long, Listener>()

    /**
     * Incremented before use, so the first slot gets id 1.
     */
    private var ID: Long = 0

    override fun forEach(action: (Listener) -> Unit) {
        slots.forEachValue(action);
    }

    private val onCancel = this::cancel

    override fun removeAllListeners() {
        slots.clear()
    }

    override fun getListener(slot: Slot): Listener? {
        return slots.get(slot.id)
    }

    override fun cancel(slot: Slot): Boolean {
        // The identity check stops a slot from another collection with the same id from removing a
        // listener here. A second cancel returns false because the id is already gone.
        return slot.holder === this && slots.remove(slot.id) != null
    }

    override fun then(listener: Listener): Slot {
        // Registering the same listener twice yields two distinct ids, so it will be called twice.
        ID++
        val slot = Slot(ID, this, onCancel)
        slots[slot.id] = listener
        return slot
    }

    override fun getSize(): Int {
        return slots.size()
    }
}
