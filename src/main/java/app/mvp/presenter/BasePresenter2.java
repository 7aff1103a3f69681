package app.mvp.presenter;

/**
 * A presenter is attached to its view while the screen lives and detached when it goes.
 */
public interface BasePresenter2<V extends BaseView2, M extends BaseModel> {

    void attachView(V view);

    void detachView();
}
