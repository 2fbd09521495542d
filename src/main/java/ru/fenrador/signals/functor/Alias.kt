package ru.fenrador.signals.functor

import ru.fenrador.misc.Disposable
import ru.fenrador.signals.api.CustomFuture

/**
 * Subscribes the listener and adds to components a disposable that cancels it.
 */
fun CustomFuture<Functor<Any>, Functor<Any>>.then(components: MutableCollection<in Disposable>, listener: Functor<Any>) {
	// The disposable is registered before subscribing, so disposing the components cancels this
	// exact listener instance.
	components += object : Disposable {
		override fun dispose() {
			this@then.cancel(listener)
		}
	}
	// Passes the same listener object that dispose later cancels, so removal matches by equality.
	then(listener)
}
