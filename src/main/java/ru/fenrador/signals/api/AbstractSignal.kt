package ru.fenrador.signals.api

/**
 * Base of the signals: subscriptions are kept by the collection, and subclasses dispatch through
 * forEach.
 */
abstract class AbstractSignal<Listener, SlotType>(private val collection: CustomSlotCollection<Listener, SlotType>) :
    CustomFuture<Listener, SlotType>, CustomPromise<Listener, SlotType> {
    /**
     * The returned slot is the handle that cancel takes to remove this listener.
     */
    override fun then(listener: Listener): SlotType {
        return collection.then(listener)
    }

    override fun cancel(slot: SlotType): Boolean {
        return collection.cancel(slot)
    }

    override fun removeAllListeners() {
        collection.removeAllListeners()
    }

    /**
     * Protected, so only subclasses dispatch. Call order and changes made mid-pass follow the
     * collection's rules.
     */
    protected fun forEach(action: (Listener) -> Unit) {
        collection.forEach(action)
    }
}
