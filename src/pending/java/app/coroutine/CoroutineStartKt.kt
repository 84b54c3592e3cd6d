package app.coroutine

import completion.Failure
import functions.BlockFunction
import intrinsics.CoroutineSingletons
import jobs.ResultUtils
import scopes.Continuation

/**
 * Runs [block] on [receiver] with [completion] as its continuation in the current frame and
 * hands the result to [completion]. Returns the unwrapped final state, or
 * [CoroutineSingletons.COROUTINE_SUSPENDED] when the block suspended or the completion is still waiting.
 */
public fun <T> startUndispatched(completion: Continuation<T>, receiver: Continuation<T>, block: BlockFunction): Any? {
    // Anything thrown by block becomes a Failure, so completion handles it like any other result.
    val result = try {
        block.invoke(receiver, completion)
    } catch (exception: Throwable) {
        Failure(false, exception)
    }
    if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
    val r = completion.handleResult(result)
    // An undecided completion has not settled yet, so the caller is told the coroutine suspended.
    if (r === ResultUtils.undecided) {
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
    // A failed final state is rethrown here instead of being returned.
    if (r is Failure) throw r.exception
    return ResultUtils.unwrap(r)
}
