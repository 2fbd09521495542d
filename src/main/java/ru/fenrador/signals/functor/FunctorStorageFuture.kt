/*
 * Joins the future and storage-future contracts, with one listener type serving as both listener
 * and slot.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.CustomFuture
import ru.fenrador.signals.api.CustomStorageFuture

interface FunctorStorageFuture<Listener, Event> : CustomFuture<Listener, Listener>, CustomStorageFuture<Listener, Event, Listener>
