package app.common;

/**
 * <pre>
 *     desc  : list模块请求回调
 * </pre>
 */

public interface ListCallback<T> {

    void onSuccess(T data);

    void onDataEmpty();

    void onFail(String msg);

}
