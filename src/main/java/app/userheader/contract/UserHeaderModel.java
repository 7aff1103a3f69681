package app.userheader.contract;

import com.valdato.modulecommon.entity.ImageSource;
import com.valdato.modulenetwork.entity.BaseResponse;

import java.util.List;

import app.common.DataCallback;
import app.common.ResponseCallback;
import app.mvp.presenter.BaseModel;

public interface UserHeaderModel extends BaseModel {

    /** Makes the uploaded image the user's avatar; the callback gets the image's URL. */
    void updateUserHeaderImage(ImageSource headerImage, String corpId, ResponseCallback<String> callback);

    /** Uploads the image files. */
    void uploadFile(List<String> paths, DataCallback<BaseResponse<List<ImageSource>>> callback);
}
