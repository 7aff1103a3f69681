/*
 * Ties the home screen's view and model types to the presenter contract.
 */
package app.home;

import app.mvp.presenter.BasePresenter2;

public interface HomePresenter extends BasePresenter2<HomeView, HomeModel> {
}
