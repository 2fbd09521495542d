/*
 * The sending side of a single result; it adds no members.
 */
package ru.fenrador.signals.api

interface CustomSinglePromise<Listener, SlotType> : CustomSingleFuture<Listener, SlotType>
