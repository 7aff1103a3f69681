package app.home;

import app.mvp.presenter.BaseModel;

/**
 * The home screen sends no requests of its own.
 */
public interface HomeModel extends BaseModel {
}
