/*
 * Represents Success with data, Loading with nothing, or Failure with an ApiError.
 */
package app.resource

import app.error.ApiError

sealed class Resource<T>(val data: T? = null, val exception: ApiError? = null) {

    override fun toString(): String {
        // No else branch is needed because the class is sealed, and each state prints only its own
        // field.
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Failure[exception=$exception]"
            is Loading -> "Loading"
        }
    }

    class Success<T>(data: T) : Resource<T>(data = data)

    class Loading<T> : Resource<T>()

    class Failure<T>(exception: ApiError) : Resource<T>(exception = exception)
}
