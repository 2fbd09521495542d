/*
 * Joins the single-future and promise contracts for no-argument listeners.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.signals.api.CustomSinglePromise

interface EmptySinglePromise : EmptySingleFuture, EmptyPromise, CustomSinglePromise<() -> Unit, Slot>
