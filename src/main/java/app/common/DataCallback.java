/*
 * Delivers one request's outcome: a typed result on success, otherwise a failure message.
 */
package app.common;

public interface DataCallback<T> {

    void onSuccess(T data);

    void onFail(String msg);

}
