/*
 * Turns network results into Result values. apiCall runs a request as is, and the two
 * executeResponse overloads map either a BaseResponse flag or a nullable value to Success or
 * Failure after running an optional hook. safeApiCall turns thrown exceptions into a Failure that
 * carries a fixed message.
 */
package app.network

import com.valdato.modulenetwork.entity.BaseResponse
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class ResponseExecutor {

    /**
     * 直接执行请求并返回结果
     */
    suspend fun <T : Any> apiCall(call: suspend () -> BaseResponse<T>): BaseResponse<T> {
        return call.invoke()
    }

    /**
     * 按 result 执行对应回调，成功返回 data，失败以 responseMsg 包装为 IOException
     */
    suspend fun <Entity : Any> executeResponse(
        response: BaseResponse<Entity>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
    ): Result<Entity> {
        // coroutineScope gives the hooks a CoroutineScope receiver and returns only after they and
        // any children they launch finish, so the Result follows them.
        return coroutineScope {
            if (response.result) {
                successBlock?.let { successBlock() }
                Result.Success(response.data)
            } else {
                errorBlock?.let { errorBlock() }
                Result.Failure(IOException(response.responseMsg))
            }
        }
    }

    /**
     * 捕获调用中的异常，以 errorMessage 包装为 IOException 返回
     */
    suspend fun <Entity : Any> safeApiCall(
        call: suspend () -> Result<Entity>,
        errorMessage: String,
    ): Result<Entity> {
        return try {
            call.invoke()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller is not reported as a failed
            // request.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes a Failure, and the original is kept as the IOException's
            // cause.
            Result.Failure(IOException(errorMessage, e))
        }
    }

    /**
     * response 非空视为成功，为空时返回网络异常
     */
    suspend fun <Entity : Any> executeResponse(
        response: Entity?,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null,
    ): Result<Entity> {
        return coroutineScope {
            if (response != null) {
                successBlock?.let { successBlock() }
                Result.Success(response)
            } else {
                errorBlock?.let { errorBlock() }
                Result.Failure(IOException("网络异常"))
            }
        }
    }
}
