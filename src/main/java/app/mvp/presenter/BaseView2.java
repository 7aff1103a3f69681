package app.mvp.presenter;

/**
 * What every presenter may ask of its view. The messages may be null (a failed request without
 * an exception message).
 */
public interface BaseView2 {

    void showLoding(String msg);

    void hideLoding();

    void showError(String error);

    void showMessage(String message);
}
