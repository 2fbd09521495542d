/*
 * Combines several either-futures into one: each loader's result is stored at its index, and once
 * every index is filled the output rejects with all reject values if any exist, otherwise accepts
 * with all accept values in loader order.
 */
package ru.fenrador.signals.concrete

import ru.fenrador.misc.Either
import ru.fenrador.misc.Left
import ru.fenrador.misc.Right
import ru.fenrador.misc.left
import ru.fenrador.misc.right
import ru.fenrador.signals.api.CustomEitherFuture

class EitherCollectionFuture<Accept, Reject>(loaders: List<CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>>) : CustomEitherFuture<(List<Accept>) -> Unit, (List<Reject>) -> Unit, Slot> {
    /**
     * Null marks a loader that has not reported yet; with no loaders the output never settles.
     */
    private val resultList = loaders.map { null as Either<Accept, Reject>? }.toMutableList()
    private val outputSignal = EitherSignal<List<Accept>, List<Reject>>()

    override val acceptFuture = outputSignal.acceptFuture
    override val rejectFuture = outputSignal.rejectFuture

    constructor(vararg loaders: CustomEitherFuture<(Accept) -> Unit, (Reject) -> Unit, Slot>) : this(loaders.toList())

    init {
        loaders.forEachIndexed { index, future ->
            future.thenAccept {
                resultList[index] = Left(it)
                outputIfCompleted()
            }
            future.thenReject {
                resultList[index] = Right(it)
                outputIfCompleted()
            }
        }
    }

    override val complete: Boolean
        get() = outputSignal.complete

    private fun outputIfCompleted() {
        // Any result still missing means not every loader has finished yet
        val acceptList = resultList.mapNotNull { (it ?: return).left() }
        // The `return` in these inline mapNotNull lambdas leaves outputIfCompleted itself, not
        // just the lambda.
        val rejectList = resultList.mapNotNull { (it ?: return).right() }

        // Example: two accepts and one reject give a one-element reject list.
        if (rejectList.isNotEmpty()) {
            outputSignal.reject(rejectList)
        } else {
            if (acceptList.size != resultList.size) throw Exception("Invalid accept result")
            outputSignal.accept(acceptList)
        }
    }
}
