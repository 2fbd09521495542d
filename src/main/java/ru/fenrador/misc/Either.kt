package ru.fenrador.misc

/**
 * One of two values: Left or Right.
 */
sealed class Either<out L, out R>

class Left<out L>(val value: L) : Either<L, Nothing>()

class Right<out R>(val value: R) : Either<Nothing, R>()

/**
 * Returns null for a Right, and also for a Left that holds null.
 */
fun <L, R> Either<L, R>.left(): L? = (this as? Left)?.value

fun <L, R> Either<L, R>.right(): R? = (this as? Right)?.value
