/*
 * Wraps a suspend block in a cold flow that runs it once per collection.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> toFlowAsync(block: suspend () -> T): Flow<T> = flow {
    emit(block())
}
