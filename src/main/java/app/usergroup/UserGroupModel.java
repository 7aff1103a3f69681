package app.usergroup;

import com.valdato.modulecommon.entity.LinkManBean;

import java.util.List;

import app.common.ListCallback;
import app.mvp.presenter.BaseModel;

public interface UserGroupModel extends BaseModel {

    /** The people of the organisation unit whose names match the keyword ("" for all). */
    void requestUserGroup(String longId, String keyword, ListCallback<List<LinkManBean>> callback);
}
