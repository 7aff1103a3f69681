/*
 * Shows the signed-in user's profile and lets the user log out, open the VIP rules page, and
 * replace the avatar. The avatar change runs through a chain of activity results. A head tap asks
 * for permissions, and a chooser then starts the camera (request 1) or the gallery (request 2).
 * Either result goes to ClipImageActivity (request 3), and its URI is resolved to a file path.
 * Luban compresses that file on an IO thread, CompressResultConsumer receives it, and
 * uploadHeaderImage posts it. Success reloads the avatar, writes the new URL into the stored
 * ObjectBox User and posts EventBus events.
 */
package com.valdato.modulemain.ui.setting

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
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.ImageFile
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulecommon.widget.ChooseDialog
import com.valdato.modulecommon.widget.CircleImageView
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduledatabase.User_
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.mine.ClipImageActivity
import com.valdato.modulenetwork.entity.BaseResponse

import com.orhanobut.logger.Logger

import app.event.Event
import app.common.AppManager
import app.util.EventBusHelper
import app.util.StringUtils
import app.util.clickN
import app.util.gone
import app.util.visible
import app.session.UserSession
import app.common.ImageLoader
import app.common.NotificationUtils
import app.util.FileUtils
import app.network.JsonCallback

import io.reactivex.Flowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import top.zibin.luban.Luban

/**
 * desc：个人中心
 */
@Route(path = "/home/UserSettingActivity")
class UserSettingActivity : BaseActivity() {
    @JvmField
    @Autowired(name = "/user/userInfo")
    var userService: IUserService? = null

    /**
     * Route extra named "userbean". When null, fillUserInfo leaves every view at its layout
     * default and onSuccessUpdateUserHeaderImage skips the database update.
     */
    @JvmField
    @Autowired(name = "userbean")
    var user: User? = null

    /**
     * Absolute path the camera is told to write to. It is set in takePhoto and read back when
     * request 1 returns, so it must survive activity recreation.
     */
    private var photoPath: String? = null
    /**
     * Paths waiting for compression. handlePickedImage clears it before adding, so in this flow it
     * holds at most one path.
     */
    private val pendingImagePaths = ArrayList<String>()

    /**
     * The activity can be destroyed while the camera app is in front; saving photoPath lets the
     * request-1 result still find the photo file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only overwrites photoPath when a saved value exists, so a missing entry leaves the
        // current value alone.
        savedInstanceState.getString("photoPath")?.let { photoPath = it }
    }

    override fun useBaseLayout(): Boolean = true

    override fun getNaviteColor(): Int = 0

    private fun getFileUri(context: Context?, file: File?): Uri? {
        if (context == null || file == null) {
            return null
        }
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                FileProvider.getUriForFile(
                    context.applicationContext,
                    "com.tty.fish.fileprovider",
                    file
                )
            }

            else -> Uri.fromFile(file)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun takePhoto() {
        val timeStamp = System.currentTimeMillis()
        val date = Date(timeStamp)
        val format = SimpleDateFormat("yyyyMMddHHmmss")
        photoPath = Environment.getExternalStorageDirectory()
                .toString() + "/" + format.format(date) + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val uri = getFileUri(this, File(photoPath!!))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 1)
    }

    private fun pickFromGallery() {
        // Request code 2 is matched in onActivityResult, which reads the picked image's content
        // URI from the result data.
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(photoPickerIntent, 2)
    }

    override fun getContentLayoutId(): Int = R.layout.usersetting_activity

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("编辑资料")

        fillUserInfo()

        bindLogoutClick()

        setupVipSpan()

        bindHeadClick()
    }

    private fun bindHeadClick() {
        findViewById<LinearLayout>(R.id.llyt_head).clickN { showImageSourceDialog() }
    }

    private fun showImageSourceDialog() {
        // RxPermissions emits a single true only when every listed permission is granted, so
        // denying any one of them shows the failure message and no chooser.
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            )
            .subscribe { t ->
                if (t!!) {
                    Logger.e("授权成功")
                    val selectedImageDialog = SelectedImageDialog()

                    // 用于Activity和Fragment交互通讯的管理者
                    val fm = supportFragmentManager
                    val transaction = fm.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    selectedImageDialog.setOnCallShareListener(object :
                        SelectedImageDialog.ShareListener {

                        // shareType 1 starts the camera and 2 the gallery, each then closing the
                        // chooser; 3 only closes it, and any other value leaves it open.
                        override fun callBackShareListener(shareType: Int) {
                            when (shareType) {
                                1 -> {
                                    takePhoto()
                                    selectedImageDialog.dismiss()
                                }
                                2 -> {
                                    pickFromGallery()
                                    selectedImageDialog.dismiss()
                                }
                                3 -> {
                                    selectedImageDialog.dismiss()
                                }
                            }
                        }
                    })
                    selectedImageDialog.show(transaction, "image")
                } else {
                    showShortMessage("权限获取失败")

                }
            }
    }

    private fun setupVipSpan() {
        // The range 4..11 covers 《VIP等级》. The text has 11 characters, and 点击查看 takes indexes 0 to
        // 3, so start 4 is the opening bracket and end 11 is the string length.
        val msp = SpannableString("点击查看《VIP等级》")
        msp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor)),
            4,
            11,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Uses the same range as the colour span; updateDrawState drops the default underline, so
        // only the colour marks the link.
        msp.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                // 去VIP等级页面
                val intent = Intent(this@UserSettingActivity, WebActivity::class.java)
                intent.putExtra("action_title", "VIP等级")
                intent.putExtra("action_url", "https://www.service-host.example/v2.00/android/base/info/doc/vip-rule")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }, 4, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_span_vip).text = msp
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod, so without
        // this line the VIP link would not respond.
        findViewById<TextView>(R.id.tv_span_vip).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindLogoutClick() {
        findViewById<TextView>(R.id.tvLoginOut).setOnClickListener {
            val chooseDialog = ChooseDialog(this)
            chooseDialog.setContentText("确定退出当前账号吗？")
            chooseDialog.setAnimationEnable(true)
            chooseDialog.setTitle("提示")
            // Confirm starts logout, which finishes asynchronously, and closes the dialog straight
            // away without waiting for the response.
            chooseDialog.setPositiveListener("确定", ChooseDialog.PositiveListener { dialog ->
                logout()
                chooseDialog.dismiss()
            })
            chooseDialog.setNegativeListener("取消", CancelDialogListener(chooseDialog))
            chooseDialog.show()
        }
    }

    private fun logout() {
        // Every callback path hides the loading indicator. A null body does nothing else, so the
        // user then sees no message.
        showLoding("")
        OkGo.get<BaseResponse<String>>("https://www.service-host.example/v2.00/android/user/logout/")
            .execute(object :
                JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                override fun onError(response: Response<BaseResponse<String>>?) {
                    super.onError(response)
                    hideLoding()
                    showShortMessage("退出登录失败")
                }

                override fun onSuccess(response: Response<BaseResponse<String>>?) {
                    val body = response?.body()
                    hideLoding()
                    if (body != null) {
                        val code = body.responseCode
                        // Success requires a responseCode that converts to 200. A missing or
                        // different code shows the server's message and leaves the stored session
                        // untouched.
                        if (code == null || code.toInt() != 200) {
                            showShortMessage(body.responseMsg)
                        } else {
                            // AppManager's finishAllActivity runs first. The token type, access
                            // token, login flag and corp id are then removed and USER_REALED is
                            // set to false. Finally the app routes to the home page with whichPage
                            // "0".
                            AppManager.getInstance().finishAllActivity()
                            // 清除用户登录信息
                            mSPUtils.remove(UserSession.TOKEN_TYPE)
                            mSPUtils.remove(UserSession.ACCESS_TOKEN)
                            mSPUtils.remove(UserSession.USER_LOGGED)
                            mSPUtils.putBoolean(UserSession.USER_REALED, false)
                            mSPUtils.remove(UserSession.CORP_ID)

                            // 返回首页
                            ARouter.getInstance().build("/main/HomeActivity")
                                .withString("whichPage", "0").navigation()
                        }
                    }
                }
            })
    }

    private fun fillUserInfo() {
        // Each optional field is checked on its own. An empty credit score keeps the layout's
        // text, while an empty VIP level or referee number hides its view entirely.
        if (user != null) {
            findViewById<TextView>(R.id.tv_phone).text =
                StringUtils.isEmptyStr(user?.mobile)
            findViewById<TextView>(R.id.tv_name).text =
                StringUtils.isEmptyStr(user?.username)
            // An empty image name shows the bundled default avatar. Otherwise the name is appended
            // to the media base address and loaded.
            if (StringUtils.isEmpty(user?.image)) {
                findViewById<CircleImageView>(R.id.iv_changehead).setImageResource(R.mipmap.icon_header_default)
            } else {
                ImageLoader.loadImage(findViewById<CircleImageView>(R.id.iv_changehead), "http://cdn.service-host.example/media/" + user?.image)
            }
            Logger.e("http://cdn.service-host.example/media/" + user?.image)
            if (!StringUtils.isEmpty(user?.credit_score)) {
                findViewById<TextView>(R.id.tv_credit).text = user?.credit_score
            }
            if (!StringUtils.isEmpty(user?.vip_level)) {
                findViewById<TextView>(R.id.tv_level).text = user?.vip_level
                findViewById<TextView>(R.id.tv_level).visible()
            } else {
                findViewById<TextView>(R.id.tv_level).gone()
            }
            if (!StringUtils.isEmpty(user?.referee_num)) {
                findViewById<TextView>(R.id.tv_no).text = user?.referee_num
                findViewById<LinearLayout>(R.id.llyt_code).visible()
            } else {
                findViewById<LinearLayout>(R.id.llyt_code).gone()
            }
            // The value is parsed with toLong and multiplied by 1000 before formatting, so
            // "1600000000" becomes 1600000000000 milliseconds.
            if (!StringUtils.isEmpty(user?.date_joined)) {
                // date_joined 以秒为单位
                findViewById<TextView>(R.id.tv_time).text = DateUtils.dateFormat
                    .format(user?.date_joined?.toLong()?.times(1000))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            // Camera result: the photo was written to photoPath, so that path is wrapped as a file
            // URI and sent to clipping.
            if (requestCode == 1) {
                val opts = BitmapFactory.Options()
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888
                opts.inSampleSize = 10
                startClipImage(Uri.fromFile(File(photoPath!!)))
            } else if (requestCode == 2) {
                if (data == null) {
                    return
                }
                val selectedImage = data.data!!
                // Gallery result: only URIs with an authority are handled. The DATA column is
                // queried, and a null cursor, empty cursor or missing column ends the flow without
                // clipping.
                if (!TextUtils.isEmpty(selectedImage.authority)) {
                    val cr = this.contentResolver
                    if (cr != null) {
                        val cursor = cr.query(
                            selectedImage,
                            arrayOf(MediaStore.Images.Media.DATA), null, null, null
                        )
                        if (cursor == null) {
                            return
                        }
                        val hasRow = cursor.moveToFirst()
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        if (!hasRow || columnIndex < 0) {
                            cursor.close()
                            return
                        }
                        val imagePath = cursor.getString(columnIndex)
                        val opts = BitmapFactory.Options()
                        opts.inPreferredConfig = Bitmap.Config.ARGB_8888
                        opts.inSampleSize = 10
                        cursor.close()
                        // Clipping receives the picked content URI itself, not the path read from
                        // the cursor.
                        startClipImage(selectedImage)
                    }
                }
            } else if (requestCode == 3) {
                // Request 3 is the ClipImageActivity started by startClipImage; its result data is
                // passed on only when non-null.
                if (data != null) {
                    handlePickedImage(data)
                }
            }
        }
    }

    private fun handlePickedImage(data: Intent) {
        val avatarUri = data.data
        if (avatarUri != null) {
            // The content URI is turned into a file path because compressAndUpload loads images by
            // path. Clearing first drops any earlier pending path.
            val realPath = FileUtils.getRealFilePathFromUri(this, avatarUri)
            pendingImagePaths.clear()
            pendingImagePaths.add(realPath)
            compressAndUpload()
        }
    }

    @SuppressLint("CheckResult")
    private fun compressAndUpload() {
        if (pendingImagePaths.isNotEmpty()) {
            // Luban's blocking get() runs inside map after observeOn(Schedulers.io()), which keeps
            // compression off the main thread. The compressed files then reach
            // CompressResultConsumer on the main thread. The returned Disposable is not kept.
            Flowable.just(pendingImagePaths).observeOn(Schedulers.io()).map(
                Function<List<String>, List<File>> { strings ->
                    Luban.with(this@UserSettingActivity).load(strings).get()
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CompressResultConsumer(this@UserSettingActivity))
        }
    }

    /**
     * Public so CompressResultConsumer can call it. Each path becomes a separate "image" part of a
     * multipart POST, and a null or empty list still sends the request with no file. tag(this)
     * labels the request with this activity.
     */
    fun uploadHeaderImage(compressedImages: List<String>?) {
        showLoding("")
        val request = OkGo.post<BaseResponse<ImageFile>>("https://www.service-host.example/v2.00/android/user/base/information/")
            .tag(this)
            .isMultipart(true)

        if (compressedImages != null && compressedImages.isNotEmpty()) {
            for (path in compressedImages) {
                request.params("image", File(path))
            }
        }
        request.execute(object :
            JsonCallback<BaseResponse<ImageFile>>(NotificationUtils.privteKey) {
            override fun onError(response: Response<BaseResponse<ImageFile>>?) {
                super.onError(response)
                hideLoding()
                showShortMessage("头像修改失败")
            }

            override fun onSuccess(response: Response<BaseResponse<ImageFile>>?) {
                val body = response?.body()
                hideLoding()
                if (body != null) {
                    val code = body.responseCode
                    // The avatar is updated only for code 200 with non-null data and a non-empty
                    // image. Any other successful response falls back to the default avatar, while
                    // onError keeps the current one.
                    if (code != null && code.toInt() == 200 && body.data != null) {
                        val data = body.data
                        if (!StringUtils.isEmpty(data?.image)) {
                            ImageLoader.loadImage(
                                findViewById<CircleImageView>(R.id.iv_changehead),
                                "http://cdn.service-host.example/media/" + data?.image
                            )
                            // The database receives the full URL, while the event sent next
                            // carries only the bare image value from the response.
                            onSuccessUpdateUserHeaderImage("http://cdn.service-host.example/media/" + data?.image)
                            EventBusHelper
                                .sendEvent(
                                    Event<EventLoopMessage<String?>>(
                                        "0x9977",
                                        EventLoopMessage(39287, "", data?.image)
                                    )
                                )
                        } else {
                            findViewById<CircleImageView>(R.id.iv_changehead)
                                .setImageResource(R.mipmap.icon_header_default)
                        }
                    } else {
                        findViewById<CircleImageView>(R.id.iv_changehead)
                            .setImageResource(R.mipmap.icon_header_default)
                    }
                    Logger.e("http://cdn.service-host.example/media/" + body.data?.image)
                }
            }
        })
    }

    /**
     * Looks up the stored User by the routed user's user_id; use closes the query after findFirst.
     * Only that first match is updated. When user is null or no row matches, nothing is written,
     * reloaded or sent.
     */
    fun onSuccessUpdateUserHeaderImage(url: String) {
        if (user != null) {
            val userInDb = ObjectBox.boxStore.boxFor(User::class.java).query()
                .equal(User_.user_id, user?.user_id).build().use { it.findFirst() }
            if (userInDb != null) {
                userInDb.image = url
                ObjectBox.boxStore.boxFor(User::class.java).put(userInDb)

                ImageLoader.loadImage(findViewById<CircleImageView>(R.id.iv_changehead), url)
                Logger.e(url)

                EventBusHelper.sendEvent(Event<String>("0x10012", "0x10012"))
            }
        }
    }

    /**
     * A null URI does nothing. Otherwise ClipImageActivity starts with type 1 and the image as
     * intent data, and its result comes back as request 3.
     */
    private fun startClipImage(selectedImage: Uri?) {
        if (selectedImage == null) {
            return
        }
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.putExtra("type", 1)
        intent.data = selectedImage
        startActivityForResult(intent, 3)
    }
}
