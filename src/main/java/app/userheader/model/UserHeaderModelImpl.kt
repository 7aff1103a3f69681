/*
 * Handles the avatar flow over OkGo. uploadFile posts the chosen image files as one multipart
 * request, and updateUserHeaderImage sends an image path in a PUT to the user edit endpoint. Each
 * request reports through its own callback class, which relays the parsed body or a failure
 * message to the caller's callback.
 */
package app.userheader.model

import app.common.DataCallback
import app.common.NotificationUtils
import app.common.ResponseCallback
import app.network.JsonCallback
import app.userheader.contract.UserHeaderModel
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.valdato.modulecommon.entity.ImageSource
import com.valdato.modulenetwork.entity.BaseResponse
import java.io.File

class UserHeaderModelImpl : UserHeaderModel {

	override fun updateUserHeaderImage(headerImage: ImageSource?, corpId: String?, callback: ResponseCallback<String>) {
		val map: MutableMap<String, Any?> = mutableMapOf()
		// avatar is the only key placed in the JSON body.
		map["avatar"] = headerImage?.path

		OkGo.put<BaseResponse<String>>(" /user-center/user/edit")
			.upJson(Gson().toJson(map))
			.execute(HeaderUpdateCallback(callback, headerImage, NotificationUtils.getPrivteKey()))
	}

	override fun uploadFile(path: List<String>?, callback: DataCallback<BaseResponse<List<ImageSource>>>) {
		val request = OkGo.post<BaseResponse<List<ImageSource>>>(" /file-center/file/uploadImg")
			.tag(this)
			.isMultipart(true)
		// Each path adds its own "file" part, so several files go in one request; a null or empty
		// list adds none.
		path?.let {
			if (it.isNotEmpty()) {
				it.forEach { currentPath ->
					request.params("file", File(currentPath))
				}
			}
		}
		request.execute(HeaderUploadCallback(callback, NotificationUtils.getPrivteKey()))
	}


	class HeaderUploadCallback(
		private val callback: DataCallback<BaseResponse<List<ImageSource>>>,
		privteKey: String,
	) : JsonCallback<BaseResponse<List<ImageSource>>>(privteKey) {
		override fun onSuccess(response: Response<BaseResponse<List<ImageSource>>>?) {
			response?.let {
				callback.onSuccess(it.body())
			}
		}

		override fun onError(response: Response<BaseResponse<List<ImageSource>>>?) {
			super.onError(response)
			// Any upload error is reported with a fixed message rather than the exception text.
			callback.onFail("头像修改失败")
		}
	}

	class HeaderUpdateCallback(
		private val callback: ResponseCallback<String>,
		private val source: ImageSource?,
		privteKey: String,
	) : JsonCallback<BaseResponse<String>>(privteKey) {

		override fun onSuccess(response: Response<BaseResponse<String>>?) {
			response?.let {
				// The header URL passed on comes from the ImageSource given to the request, not
				// from the response.
				callback.onSuccess(it.body().result, it.body().responseMsg, source?.headerUrl())
			}
		}

		override fun onError(response: Response<BaseResponse<String>>?) {
			super.onError(response)
			val message = response?.exception?.message
			callback.onFail(message)
		}
	}
}
