/*
 * Requests a page of a unit's people, or its child units, by longId.
 */
package app.org.api;

import app.mvp.presenter.BasePresenter2;

public interface OrgPresenter extends BasePresenter2<OrgView, OrgModel> {

    void requestGropEmplList(String longId, int pageNo);

    void requestTreeLines(String longId);
}
