/*
 * Delivers one page of results with its page number, or a failure message.
 */
package app.common;

public interface ResultCallback<T> {
    void onSuccess(int page, T data);

    void onFail(String msg);

}
