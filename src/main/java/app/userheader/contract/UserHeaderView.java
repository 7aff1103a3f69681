/*
 * Told when the picked image is uploaded and when it becomes the avatar.
 */
package app.userheader.contract;

import com.valdato.modulecommon.entity.ImageSource;

import app.mvp.presenter.BaseView2;

public interface UserHeaderView extends BaseView2 {

    void onSuccessUploadHeaderImage(ImageSource imageSource);

    void onSuccessUpdateUserHeaderImage(String headerImageUrl);
}
