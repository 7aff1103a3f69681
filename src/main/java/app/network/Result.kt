package app.network

/**
 * Outcome of an operation: either the returned data or the exception that occurred.
 */
 sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        /**
         * Each case renders its held data or exception through that value's own toString.
         */
        return when (this) {
            is Success -> "Success[data=$data]"
            is Failure -> "Failure[exception=$exception]"
        }
    }
}
