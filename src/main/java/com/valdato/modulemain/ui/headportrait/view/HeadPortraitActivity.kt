/*
 * Shows the current user's avatar and lets them replace it. The navigation bar's right icon
 * requests permissions and then opens a dialog that starts either a camera capture (request 1) or
 * a gallery pick (request 2). Both results go to ClipImageActivity (request 3). The returned URI
 * is resolved to a file path, compressed with Luban off the main thread and uploaded through the
 * presenter. The upload callback asks the presenter to update the user's image, and the update
 * callback writes the new URL into the stored ObjectBox User, reloads the view and posts an event.
 */
package com.valdato.modulemain.ui.headportrait.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.chrisbanes.photoview.PhotoView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.entity.ImageSource
import com.valdato.modulecommon.mvp.BaseMvpActivity
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduledatabase.User_
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.mine.ClipImageActivity

import com.orhanobut.logger.Logger
import app.event.Event
import app.util.EventBusHelper
import app.util.StringUtils
import app.mvp.presenter.BasePresenter2
import app.common.ImageLoader
import app.util.FileUtils
import app.userheader.contract.UserHeaderContract
import app.userheader.contract.UserHeaderModel
import app.userheader.contract.UserHeaderView
import app.userheader.presenter.UserHeaderPresenter

import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import top.zibin.luban.Luban

@Route(path = "/main/HeadPortraitActivity")
class HeadPortraitActivity : BaseMvpActivity<UserHeaderView, UserHeaderModel, UserHeaderContract>(), UserHeaderView {
    /**
     * The generated injector assigns this from the "/user/userInfo" route; it stays null if that
     * route resolves to nothing, so every use goes through a safe call.
     */
    @Autowired(name = "/user/userInfo")
    @JvmField
    var userService: IUserService? = null
    /**
     * Set once in initView; onSuccessUpdateUserHeaderImage needs its user_id to find the stored
     * record and does nothing while it is null.
     */
    private var currentUser: User? = null
    @SuppressLint("CheckResult")
    private fun compressAndUpload() {
        if (selectedPaths.isEmpty()) {
            return
        }
        // Luban's get() compresses synchronously and touches files, so the map is placed after
        // observeOn(io()) to keep it off the main thread.
        val source = Flowable.just(selectedPaths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(object : Function<ArrayList<String>, List<File>> {
                    @Throws(Exception::class)
                    override fun apply(t: ArrayList<String>): List<File> {
                        return Luban.with(this@HeadPortraitActivity)
                                .load(t)
                                .get()
                    }
                })
        // Switches back to the main thread before handing the result to the presenter.
        source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<File>> {
                    @Throws(Exception::class)
                    override fun accept(t: List<File>) {

                        // Turns the compressed files back into path strings, keeping the order
                        // Luban returned them in.
                        val paths = ArrayList<String>()
                        for (file in t) {
                            paths.add(file.path)
                        }
                        mPresenter?.uploadFile(paths)
                    }
                })
    }

    /**
     * In practice holds one path, because handlePickedData clears it before adding the cropped
     * image.
     */
    private val selectedPaths = ArrayList<String>()

    @SuppressLint("SimpleDateFormat")
    private fun takePhoto() {
        val now = System.currentTimeMillis()
        val date = Date(now)
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        // imagePath has to be set before the camera starts, because the request-1 branch of
        // onActivityResult reads it back to find the photo.
        imagePath = Environment.getExternalStorageDirectory().toString() + "/" + sdf.format(date) + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes the full-size image to this URI rather than returning it in the result
        // Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(this, File(imagePath)));
        startActivityForResult(intent, 1)
    }

    private fun pickImage() {
        // The picked image comes back as the data URI of the request-2 result.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 2)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.headportrait_activity
    }

    override val mPresenter: UserHeaderContract = UserHeaderPresenter()

    /**
     * Reading it before takePhoto or a restore has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagePath: String

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids that exception; saving the path lets the request-1 result still find
        // the photo if the activity is recreated while the camera is open.
        if (::imagePath.isInitialized) {
            outState.putString("imagePath", imagePath)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only overwrites imagePath when a saved value exists.
        savedInstanceState.getString("imagePath")?.let { imagePath = it }
    }

    override fun initView(savedInstanceState: Bundle?) {

        setNavigationTitle("头像")

        // Falls back to the default icon when there is no user or the user has no image.
        currentUser = userService?.queryUser()
        if (currentUser != null) {
            if (!StringUtils.isEmpty(currentUser?.image)) {

                ImageLoader.loadImage(findViewById<PhotoView>(R.id.photoView), currentUser?.image)
            } else {
                findViewById<PhotoView>(R.id.photoView).setImageResource(R.mipmap.icon_header_default)
            }
        } else {
            findViewById<PhotoView>(R.id.photoView).setImageResource(R.mipmap.icon_header_default)
        }
        mNavigationBar?.setRightIcon(R.mipmap.icon_point, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With several permissions, request emits a single true only when all of them are
                // granted.
                RxPermissions(this@HeadPortraitActivity).request(
                        Manifest.permission.INTERNET,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CAMERA
                ).subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (granted) {
                            Logger.e("授权成功")
                            val dialog = SelectedImageDialog()
                            val ft = supportFragmentManager.beginTransaction()
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            dialog.setOnCallShareListener(object : SelectedImageDialog.ShareListener {
                                override fun callBackShareListener(shareType: Int) {
                                    // 1 starts the camera, 2 opens the gallery and 3 only
                                    // dismisses; any other value leaves the dialog open.
                                    when (shareType) {
                                        1 -> {
                                            takePhoto()
                                            dialog.dismiss()
                                        }
                                        2 -> {
                                            pickImage();
                                            dialog.dismiss()
                                        }

                                        3 -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                            })
                            dialog.show(ft, "image")
                        } else {
                            showMessage("权限获取失败")
                        }
                    }
                })
            }
        })
    }

    // 请求码：1 拍照，2 相册，3 裁剪
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                val option = BitmapFactory.Options()
                option.inPreferredConfig = Bitmap.Config.ARGB_8888
                option.inSampleSize = 10
                // The URI is rebuilt from the saved imagePath because the photo was written there
                // through EXTRA_OUTPUT.
                val uri = Uri.fromFile(File(imagePath))
                startClipImage(uri)
            } else if (requestCode == 2) {
                if (data != null) {
                    val uri = data.data
                    // Only URIs with an authority are queried. The query confirms that a row and a
                    // DATA column exist before the original URI is cropped.
                    if (!TextUtils.isEmpty(uri!!.authority)) {
                        var cursor = contentResolver?.query(uri!!, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                        if (cursor == null) {
                            return
                        } else {
                            val hasRow = cursor!!.moveToFirst();
                            val idx = cursor!!.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                            // If the row or column is missing, the cursor is closed and no crop
                            // starts.
                            if (!hasRow || idx < 0) {
                                cursor!!.close();
                                return
                            }
                            var path = cursor!!.getString(idx);
                            val option = BitmapFactory.Options()
                            option.inPreferredConfig = Bitmap.Config.ARGB_8888
                            option.inSampleSize = 10
                            cursor!!.close();
                            startClipImage(uri!!)
                        }
                    }
                }

            } else if (requestCode == 3) {
                if (data != null) {
                    // The crop result carries the cropped image's URI.
                    handlePickedData(data!!)
                }
            }
        }
    }

    /**
     * Looks up the stored User with the same user_id, sets its image, puts it back, reloads the
     * view and posts the event; if no record is found nothing changes.
     */
    override fun onSuccessUpdateUserHeaderImage(headerImageUrl: String?) {
        if (currentUser != null) {
            // use closes the Query once findFirst returns.
            val item = ObjectBox.boxStore.boxFor(User::class.java).
                    query().equal(User_.user_id, currentUser?.user_id).
                    build().
                    use { it.findFirst() }

            if (item != null) {
                item.image = headerImageUrl
                ObjectBox.boxStore.boxFor(User::class.java).put(item)
                ImageLoader.loadImage(findViewById<PhotoView>(R.id.photoView), headerImageUrl)
                EventBusHelper.sendEvent(Event("0x10012", "0x10012"))
            }
        }
    }

    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getNaviteColor(): Int {
        return 0
    }


    override fun onSuccessUploadHeaderImage(imageSource: ImageSource?) {
        if (imageSource != null) {
            // The user_id comes from a fresh queryUser call, not from currentUser.
            mPresenter?.updateUserHeaderImage(imageSource, userService?.queryUser()?.user_id)
        }
    }

    /*
         * 获取文件的 Uri（Android 7.0 及以上使用 FileProvider）
         */
    fun getFileUri(ctx: Context?, file: File?): Uri? {
        if (ctx == null || file == null) {
            return null
        }
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(ctx!!.applicationContext, "com.valdato.intelligentbus.fileprovider", file)
        } else {
            uri = Uri.fromFile(file);
        }
        return uri
    }

    private fun startClipImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        // ClipImageActivity receives the source as the Intent data with "type" 1, and its result
        // returns here as request 3.
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.putExtra("type", 1)
        intent.data = uri
        startActivityForResult(intent, 3)
    }

    fun handlePickedData(data: Intent) {
        // A result without a data URI is ignored. Otherwise the URI is resolved to a file path
        // that replaces the selection, and compression and upload start.
        val uri = data.data
        if (null != uri) {
            val imagePath = FileUtils.getRealFilePathFromUri(this, uri)
            selectedPaths.clear()
            selectedPaths.add(imagePath)
            compressAndUpload()
        }
    }
}
