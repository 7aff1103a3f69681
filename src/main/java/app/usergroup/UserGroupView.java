/*
 * Receives the contact search result as a matching list, a failure, or an empty result.
 */
package app.usergroup;

import com.valdato.modulecommon.entity.LinkManBean;

import java.util.List;

import app.mvp.presenter.BaseView2;

public interface UserGroupView extends BaseView2 {

    void onGetUserGroupSuccess(List<LinkManBean> linkManBeanList);

    void onGetUserGroupFail();

    void onGetUserGroupEmpty();
}
