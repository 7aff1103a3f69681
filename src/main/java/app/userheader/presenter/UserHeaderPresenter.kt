/*
 * Binds UserHeaderModelImpl as the model and turns its avatar callbacks into view calls. A
 * successful upload hands the first returned ImageSource to the view, and a successful update
 * hands it the new header URL; every other outcome ends in showError.
 */
package app.userheader.presenter

import app.common.DataCallback
import app.common.ResponseCallback
import app.mvp.presenter.BasePresenter
import app.userheader.contract.UserHeaderContract
import app.userheader.contract.UserHeaderModel
import app.userheader.contract.UserHeaderView
import app.userheader.model.UserHeaderModelImpl
import com.valdato.modulecommon.entity.ImageSource
import com.valdato.modulenetwork.entity.BaseResponse

class UserHeaderPresenter : BasePresenter<UserHeaderView, UserHeaderModel>(),
	UserHeaderContract {

	init {
		referTo(UserHeaderModelImpl())
	}

	override fun updateUserHeaderImage(headerImage: ImageSource?, corpId: String?) {
		mModel?.updateUserHeaderImage(headerImage, corpId, object : ResponseCallback<String> {
			override fun onSuccess(success: Boolean, message: String?, values: String?) {
				if (success) {
					mView?.onSuccessUpdateUserHeaderImage(values)
					return
				}
				// A false result shows a fixed message and ignores the server's message.
				mView?.showError("头像修改失败")
			}

			override fun onFail(s: String?) {
				mView?.showError(s)
			}
		})
	}

	override fun uploadFile(fileListUrl: List<String>?) {
		mModel?.uploadFile(fileListUrl,
			object : DataCallback<BaseResponse<List<ImageSource>>> {
				override fun onSuccess(success: BaseResponse<List<ImageSource>>?) {
					success?.let {
						// Success needs both a true result and at least one item; otherwise
						// resultDesc is shown.
						if (it.result && !it.data.isNullOrEmpty()) {
							mView?.onSuccessUploadHeaderImage(it.data?.firstOrNull())
							return
						}
						mView?.showError(it.resultDesc)
					}
				}

				override fun onFail(s: String?) {
					mView?.showError(s)
				}

			})
	}
}
