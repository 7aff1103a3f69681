package app.userheader.contract;

import com.valdato.modulecommon.entity.ImageSource;

import java.util.List;

import app.mvp.presenter.BasePresenter2;

/**
 * The presenter side of the avatar screen: upload a picked image, then make it the avatar.
 */
public interface UserHeaderContract extends BasePresenter2<UserHeaderView, UserHeaderModel> {

    void updateUserHeaderImage(ImageSource headerImage, String corpId);

    void uploadFile(List<String> fileListUrl);
}
