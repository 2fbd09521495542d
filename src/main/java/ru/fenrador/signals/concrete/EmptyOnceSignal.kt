package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.AbstractSignal

/**
 * Обертка над получение единократного результата.
 * Если результат есть, то повторное подключение завершается моментально.
 * Повторное получение результата игнорируется.
 */
class EmptyOnceSignal : AbstractSignal<() -> Unit, Slot>(SlotCollection()), EmptySinglePromise {
	override var completed = false
		private set

	override fun then(listener: () -> Unit): Slot {
		// A late subscriber is called at once, yet still registered, so it fires again after
		// dropResult and set.
		if (completed) {
			listener()
		}
		return super.then(listener)
	}

	override fun set() {
		if (!completed) {
			completed = true
			forEach { it() }
		}
	}

	/**
	 * Listeners stay subscribed; the next set calls them again.
	 */
	fun dropResult() {
		completed = false
	}
}
