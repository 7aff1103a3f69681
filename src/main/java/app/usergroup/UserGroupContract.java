package app.usergroup;

import app.mvp.presenter.BasePresenter2;

/**
 * The presenter side of the contact search.
 */
public interface UserGroupContract extends BasePresenter2<UserGroupView, UserGroupModel> {

    void requestUserGroup(String longId, String keyword);
}
