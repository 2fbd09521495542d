/*
 * Joins the single-future and promise contracts for typed events.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomSinglePromise

interface SinglePromise<Event> : SingleFuture<Event>, Promise<Event>, CustomSinglePromise<(Event) -> Unit, Slot>
