package app.common;

/**
 * <pre>
 *     desc  : 请求回调
 * </pre>
 */

public interface ResponseCallback<T> {

    void onSuccess(boolean hasMore, String msg, T data);
    void onFail(String msg);

}
