/*
 * Receives the directory results. A people page arrives as success, failure or empty. Child units
 * arrive with the longId they were requested for.
 */
package app.org.api;

import com.valdato.modulecommon.entity.LinkManBean;
import com.valdato.modulemain.entity.GroupTree;

import java.util.List;

import app.mvp.presenter.BaseView2;

public interface OrgView extends BaseView2 {

    void onGetGropEmplListSuccess(List<LinkManBean> linkManBeanList);

    void onGetGropEmplListFail();

    void onGetGropEmplListEmpty();

    /** groupTrees is null when the server refused the request. */
    void onGetTreeLinesSuccess(String longId, List<GroupTree> groupTrees);
}
