/*
 * Wraps a StorageSignal so the value can only change to one of the given variants; subscriptions
 * and cancellation pass straight through to it.
 */
package ru.fenrador.signals.concrete

class EnumeratedStorageSignal<Value>(first: Value, variants: Collection<Value>) : StoragePromise<Value> {

	val variants = variants

	private val signal = StorageSignal(first)

	override var value: Value
		get() {
			return signal.value
		}
		set(value) {
			// A value outside variants is ignored silently, so neither the stored value nor any
			// listener is touched.
			if (!variants.contains(value)) return

			signal.set(value)
		}

	override fun cancel(slot: Slot): Boolean {
		return signal.cancel(slot)
	}

	override fun then(listener: (Value) -> Unit): Slot {
		return signal.then(listener)
	}

	override fun removeAllListeners() {
		signal.removeAllListeners()
	}

	override fun set(value: Value) {
		this.value = value
	}
}
