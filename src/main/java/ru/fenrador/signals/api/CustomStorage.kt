package ru.fenrador.signals.api

/**
 * Marks an object that stores an event value.
 */
interface CustomStorage<Event>
