/*
 * Takes all its behaviour from BasePresenter, fixed to the home types.
 */
package app.home

import app.mvp.presenter.BasePresenter

class HomePresenterImpl : BasePresenter<HomeView, HomeModel>(), HomePresenter
