package app.org.api;

import com.valdato.modulecommon.entity.LinkManBean;
import com.valdato.modulemain.entity.GroupTree;
import com.valdato.modulenetwork.entity.BaseResponse;

import java.util.List;

import app.common.DataCallback;
import app.common.ListCallback;
import app.mvp.presenter.BaseModel;

/**
 * Requests of the organisation directory.
 */
public interface OrgModel extends BaseModel {

    /** One page of the people of the organisation unit. */
    void requestGropEmplList(String longId, int pageNo, ListCallback<List<LinkManBean>> callback);

    /** The child units of the organisation unit. */
    void requestTreeLines(String longId, DataCallback<BaseResponse<List<GroupTree>>> callback);
}
