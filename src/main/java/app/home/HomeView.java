/*
 * Adds nothing to BaseView2: only loading, error and message display.
 */
package app.home;

import app.mvp.presenter.BaseView2;

public interface HomeView extends BaseView2 {
}
