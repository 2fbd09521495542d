/*
 * Joins the send-capable promise with the storage future, using the listener itself as its slot.
 */
package ru.fenrador.signals.functor

import ru.fenrador.signals.api.CustomStoragePromise

interface FunctorStoragePromise<Listener, Event> : FunctorPromise<Listener, Event>, FunctorStorageFuture<Listener, Event>, CustomStoragePromise<Listener, Event, Listener>
