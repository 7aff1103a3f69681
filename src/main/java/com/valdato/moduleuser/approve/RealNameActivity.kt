/*
 * Lets the user photograph or pick both sides of an ID card, compresses each image, and uploads
 * the images for recognition. The user can then correct the recognised fields and submit the
 * verification. The realState launch extra sets the starting point: empty or "0" opens a blank
 * form, and any other value first fetches the stored record with a GET and shows it through
 * fillApproveInfo. Picking an image runs through selectSide, showImagePicker, the camera or
 * gallery activity, onActivityResult, handleImageUri and compressSelectedImages, which stores the
 * file in icCardFront or icCardBack. Saving the photos posts with up type "image" and sets
 * imagesSaved on success, and only after that does the approve button post with "info", which then
 * closes the screen.
 */
package com.valdato.moduleuser.approve

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.ui.WebActivity
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulenetwork.entity.BaseResponse
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.ApproveNameBean

import app.api.UserInfoApi
import app.common.ImageLoader
import app.common.NotificationUtils
import app.util.FileUtils
import app.event.Event
import app.util.EventBusHelper
import app.util.clickN
import app.util.emptyLineValue
import app.util.gone
import app.util.visible
import app.util.StringUtils
import app.network.JsonCallback

import com.orhanobut.logger.Logger

import io.reactivex.Flowable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.realname_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import top.zibin.luban.Luban

@Route(path = "/user/RealNameActivity")
class RealNameActivity : BaseActivity() {

    /**
     * After selectSide exactly one of these flags is true. Before any tap both are false, and a
     * compression result is then assigned to neither side.
     */
    private var reverseSide: Boolean = false
    private var positiveSide: Boolean = false
    /**
     * Sent as twice_up "1" when true. It is set true only in the re-upload branch of the
     * "see_detail" display.
     */
    private var twiceUp = false
    private var icCardFront: File? = null
    private var icCardBack: File? = null
    /**
     * Target path the camera writes the full-size photo to. It is set in openCamera and read back
     * for request code 1.
     */
    var photoPath: String? = null
    /**
     * Paths of the compressed output for the current pick. It is cleared at the start of every
     * compression run.
     */
    private var fileList = ArrayList<String>()
    private val pendingPaths = ArrayList<String>()  // 待压缩的图片原始路径

    @Autowired(name = "real_state")
    @JvmField
    var realState: String? = null

    /**
     * Set only from a successful "image" response, formatted by DateUtils, and posted only when
     * non-empty.
     */
    var startDate: String? = null
    var endDate: String? = null

    init {
        BigDecimal(1000)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.realname_activity
    }

    override fun useBaseLayout() = true

    override fun getNaviteColor(): Int {
        return 0
    }

    /**
     * The activity can be recreated while the camera app is in front. Request 1 then dereferences
     * photoPath with !!, so losing the path here would throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("photoPath")?.let { photoPath = it }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNavigationTitle("实名认证")
        setupAgreementText()
        bindClickListeners()

        // Any non-empty state other than "0" means a record already exists, so commitIdCard("")
        // issues the GET and the screen shows the stored data instead of a blank form.
        if (!StringUtils.isEmpty(realState) && !TextUtils.equals(realState, "0")) {
            commitIdCard("")
        } else {
            twiceUp = false
            setImageViewsEnabled(true)
        }
    }

    fun setupAgreementText() {
        val spannableString = SpannableString("已阅读并同意以上《交点APP实名认证协议》")
        val blackSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor))
        val greySpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_9))
        // Index 8 is the opening bracket after the eight leading characters and 21 is the string's
        // length, so the whole bracketed title is coloured.
        spannableString.setSpan(blackSpan, 8, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(this@RealNameActivity, WebActivity::class.java)
                intent.putExtra("action_title", "实名认证协议")
                intent.putExtra("action_url", "https://www.app-service.example/v2.00/android/base/info/doc/user-real-name")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // ClickableSpan underlines by default, so this turns the underline off and leaves
                // only the colour span as the visual cue.
                ds.isUnderlineText = false
            }
        }, 8, 21, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        tv_span.text = spannableString
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, and
        // the agreement page would never open.
        tv_span.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindClickListeners() {
        img.setOnClickListener {
            selectSide(true)
            showImagePicker()
        }

        img_back.setOnClickListener {
            selectSide(false)
            showImagePicker()
        }

        tvSave.clickN {
            // Both sides must be set and still present on disk. A reference to a file that has
            // since been deleted counts as missing.
            if (icCardBack == null || icCardFront == null || !icCardBack!!.exists() || !icCardFront!!.exists()) {
                showShortMessage("请先上传照片")
                return@clickN
            }
            commitIdCard("image")
        }

        tvApprove.setOnClickListener {
            when {
                // The checks run in order and only the first failure is shown. A field counts as
                // empty when it is blank or exactly "- -", while the expiry field is only checked
                // for blank.
                StringUtils.isEmpty(edit_name.text.toString()) || TextUtils.equals(edit_name.text.toString(), "- -") ->
                    showShortMessage("真实姓名不能为空")
                StringUtils.isEmpty(edit_sex.text.toString()) || TextUtils.equals(edit_sex.text.toString(), "- -") ->
                    showShortMessage("性别不能为空")
                StringUtils.isEmpty(edit_nation.text.toString()) || TextUtils.equals(edit_nation.text.toString(), "- -") ->
                    showShortMessage("民族不能为空")
                StringUtils.isEmpty(edit_cardno.text.toString()) || TextUtils.equals(edit_cardno.text.toString(), "- -") ->
                    showShortMessage("身份证号不能为空")
                StringUtils.isEmpty(edit_address.text.toString()) || TextUtils.equals(edit_address.text.toString(), "- -") ->
                    showShortMessage("住址不能为空")
                StringUtils.isEmpty(edit_time.text.toString()) ->
                    showShortMessage("有效期不能为空")
                !cb.isChecked -> showShortMessage("请同意认证协议")
                // imagesSaved becomes true only after an "image" post succeeds, so freshly picked
                // pictures alone do not allow submission.
                icCardFront == null || !icCardFront!!.exists() || !imagesSaved ->
                    showShortMessage("请上传身份证照片并保存照片")
                icCardBack == null || !icCardBack!!.exists() || !imagesSaved ->
                    showShortMessage("请上传身份证照片并保存照片")
                else -> commitIdCard("info")
            }
        }
    }

    fun showImagePicker() {
        // RxPermissions asks for all of these together and emits a single true only when every one
        // is granted. If any is denied, the picker is not shown.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe { granted ->
                    if (granted) {
                        Logger.e("授权成功")
                        val mShareDialog = SelectedImageDialog()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // Type 1 opens the camera, 2 opens the gallery and 3 only dismisses the
                        // dialog. Any other value is ignored and the dialog stays open.
                        mShareDialog.setOnCallShareListener { type ->
                            when (type) {
                                1 -> {
                                    openCamera()
                                    mShareDialog.dismiss()
                                }
                                2 -> {
                                    openGallery()
                                    mShareDialog.dismiss()
                                }
                                3 -> {
                                    mShareDialog.dismiss()
                                }
                            }
                        }
                        mShareDialog.show(ft, "image")
                    } else {
                        showShortMessage("权限获取失败")
                    }
                }
    }

    fun selectSide(isPositive: Boolean) {
        positiveSide = isPositive
        reverseSide = !isPositive
    }

    /**
     * 选取完成后统一压缩并加载
     */
    @SuppressLint("CheckResult")
    fun compressSelectedImages() {
        // Returns with nothing to do when no path is pending. Otherwise Luban compresses on the IO
        // scheduler, and the result is observed on the main thread because it updates views.
        if (pendingPaths.isEmpty()) return
        fileList.clear()

        Flowable.just(pendingPaths)
                .observeOn(Schedulers.io())
                .map { list ->
                    return@map Luban.with(this@RealNameActivity)
                            .load(list).get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: List<File> ->
                    for (file in result) {
                        fileList.add(file.path)
                    }

                    Logger.e("$fileList")
                    // Only the first compressed file is used. Whichever side flag is set receives
                    // it, and that side's placeholder icon is hidden.
                    if (fileList.isNotEmpty()) {
                        if (positiveSide) {
                            icCardFront = File(fileList[0])
                            val bitmap = BitmapFactory.decodeFile(fileList[0])
                            img.setImageBitmap(bitmap)
                            iv_posi.gone()
                        } else if (reverseSide) {
                            icCardBack = File(fileList[0])
                            val bitmap = BitmapFactory.decodeFile(fileList[0])
                            img_back.setImageBitmap(bitmap)
                            iv_back.gone()
                        }
                    }
                    // Runs even when compression returned nothing, so the button colour always
                    // matches the two stored files.
                    updateSaveButton()
                }, {
                    Logger.e("$it")
                })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here, and the previously chosen image for that side
        // stays in place.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            1 -> {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inSampleSize = 10
                // The camera already wrote the image to photoPath through EXTRA_OUTPUT, so the
                // result intent's data is not read.
                val uri = Uri.fromFile(File(photoPath!!))
                handleImageUri(uri)
            }
            2 -> {
                if (data != null) {
                    val uri = data.data
                    if (!TextUtils.isEmpty(uri!!.authority)) {
                        val cursor = contentResolver?.query(uri,
                                arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                        if (cursor != null) {
                            val hasRow = cursor.moveToFirst()
                            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            // If the cursor has no row or lacks the DATA column, the pick is
                            // dropped after closing the cursor.
                            if (!hasRow || columnIndex < 0) {
                                cursor.close()
                                return
                            }
                            val imagePath = cursor.getString(columnIndex)
                            val options = BitmapFactory.Options()
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888
                            options.inSampleSize = 10
                            cursor.close()
                            // Passes the content uri itself on, and handleImageUri resolves it to
                            // a file path through FileUtils.
                            handleImageUri(uri)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun openCamera() {
        val timeStamp = System.currentTimeMillis()
        val date = Date(timeStamp)
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        // The file name is the capture time formatted as yyyyMMddHHmmss with a .jpg suffix, placed
        // in this app's own pictures folder, not the shared root, and is removed with the app.
        photoPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + sdf.format(date) + ".jpg"

        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val uri = buildFileUri(this, File(photoPath!!))
        // EXTRA_OUTPUT makes the camera save the full image at this uri instead of returning a
        // thumbnail. Request code 1 routes the result back to the camera branch.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(openCameraIntent, 1)
    }

    fun openGallery() {
        val openAlbumIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Request code 2 routes the chosen image to the gallery branch of onActivityResult.
        startActivityForResult(openAlbumIntent, 2)
    }

    fun buildFileUri(context: Context?, file: File?): Uri? {
        // Returns null when either argument is null.
        if (context == null || file == null) return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context.applicationContext, "com.tty.fish.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    fun handleImageUri(uri: Uri) {
        val filePath = FileUtils.getRealFilePathFromUri(this, uri)
        // Clearing first keeps exactly one path pending, the latest pick, so each compression
        // handles a single image.
        pendingPaths.clear()
        pendingPaths.add(filePath)
        compressSelectedImages()
    }

    fun updateSaveButton() {
        // Orange only when both side files exist, otherwise grey. The null-safe calls treat an
        // unset side as missing.
        if (icCardBack?.exists() == true && icCardFront?.exists() == true) {
            tvSave.background = resources.getDrawable(R.drawable.bg_orange5_rect)
        } else {
            tvSave.background = resources.getDrawable(R.drawable.bg_grey5_rect)
        }
    }

    fun fillApproveInfo(data: ApproveNameBean?, upType: String?) {
        // Fields are overwritten only when data is present. A null record leaves whatever the user
        // typed.
        data?.let {
            edit_name.setText(String.emptyLineValue(it.real_name))
            edit_nation.setText(String.emptyLineValue(it.nation))
            edit_cardno.setText(String.emptyLineValue(it.card_num))
            edit_address.setText(String.emptyLineValue(it.address))
            edit_sex.setText(String.emptyLineValue(it.sexStr))
        }

        when (upType) {
            "image" -> {
                // Both dates must be present. They are then reformatted and shown as "start~end",
                // for example a start and end date joined by "~".
                if (!StringUtils.isEmpty(data?.start_date) && !TextUtils.isEmpty(data?.end_date)) {
                    startDate = DateUtils.getYYYY_MM_DD(data?.start_date)
                    endDate = DateUtils.getYYYY_MM_DD(data?.end_date)
                    edit_time.setText("$startDate~$endDate")
                }
                // A recognition result unlocks all six fields for correction. Because each call
                // requests focus, edit_time ends up focused.
                setEditTextEditable(true, edit_name)
                setEditTextEditable(true, edit_sex)
                setEditTextEditable(true, edit_nation)
                setEditTextEditable(true, edit_cardno)
                setEditTextEditable(true, edit_address)
                setEditTextEditable(true, edit_time)
            }
            "see_detail" -> {
                // The stored dates are shown without reformatting, unlike the "image" branch, and
                // startDate and endDate are not updated here.
                edit_time.setText(String.emptyLineValue(data?.start_date) + "~" + String.emptyLineValue(data?.end_date))
                if (!StringUtils.isEmpty(data?.ic_card_image)) {
                    // Each side's stored image is loaded from the media host when it has a name.
                    // Otherwise the placeholder icon stays visible.
                    ImageLoader.loadImg(img, "https://cdn.app-service.example/media/" + data?.ic_card_image)
                    iv_posi.gone()
                } else {
                    iv_posi.visible()
                }
                if (StringUtils.isEmpty(data?.ic_card_back_image)) {
                    iv_back.visible()
                } else {
                    ImageLoader.loadImg(img_back, "https://cdn.app-service.example/media/" + data?.ic_card_back_image)
                    iv_back.gone()
                }
                llyt_checking.visible()

                // An empty state, "0" or "4" switches to re-upload mode with twiceUp set. Any
                // other state makes the whole form read-only.
                if (StringUtils.isEmpty(realState) || TextUtils.equals(realState, "0") || TextUtils.equals(realState, "4")) {
                    showShortMessage("请重新身份证正反面照片")
                    twiceUp = true
                    rlyt_upload.visible()
                    tv_tip.visible()
                    tv_tip_back.visible()
                    tvApprove.visible()
                    llyt_agreen.visible()
                    tvSave.background = resources.getDrawable(R.drawable.bg_grey5_rect)
                    setImageViewsEnabled(true)
                } else {
                    rlyt_upload.gone()
                    setImageViewsEnabled(false)
                    tv_tip.gone()
                    tv_tip_back.gone()
                    tvApprove.gone()
                    llyt_agreen.gone()

                    setEditTextEditable(false, edit_name)
                    setEditTextEditable(false, edit_sex)
                    setEditTextEditable(false, edit_nation)
                    setEditTextEditable(false, edit_cardno)
                    setEditTextEditable(false, edit_address)
                    setEditTextEditable(false, edit_time)

                    if (!TextUtils.isEmpty(realState) && TextUtils.equals(realState, "3")) {  //已实名认证
                        llyt_checking.gone()
                        llyt_checked_success.visible()
                    } else {
                        // Any non-empty state other than "0", "3" or "4" shows the checking panel.
                        llyt_checking.visible()
                        llyt_checked_success.gone()
                    }
                }
            }
        }
    }

    fun setImageViewsEnabled(enabled: Boolean) {
        img.isEnabled = enabled
        img_back.isEnabled = enabled
    }

    fun setEditTextEditable(enable: Boolean, editText: EditText) {
        // Both focus flags are toggled to block or allow editing. Focus is requested only when
        // enabling, so disabling leaves the current focus alone.
        editText.isFocusable = enable
        editText.isFocusableInTouchMode = enable
        if (enable) {
            editText.requestFocus()
        }
    }

    fun commitIdCard(type: String) {
        // The loading view is shown before either request, and each callback path of both requests
        // hides it again.
        showLoding("")
        if (!StringUtils.isEmpty(type)) {
            val postRequest = OkGo.post<BaseResponse<ApproveNameBean>>("https://www.app-service.example/v2.00/android/user/commit/ic/card/")
            // Each image part is attached only when its file exists, and the dates only when
            // non-empty, so missing parts are simply left out of the form.
            if (icCardFront != null && icCardFront!!.exists())
                postRequest.params("ic_card_image", icCardFront)
            if (icCardBack != null && icCardBack!!.exists())
                postRequest.params("ic_card_image_back", icCardBack)
            var sexState = ""
            if (!StringUtils.isEmpty(edit_sex.text.toString())) {
                // "男" is sent as "1" and "女" as "2". Any other text, including "- -", sends an
                // empty sex value.
                when (edit_sex.text.toString()) {
                    "男" -> sexState = "1"
                    "女" -> sexState = "2"
                }
            }
            if (!StringUtils.isEmpty(startDate))
                postRequest.params("start_date", startDate)
            if (!StringUtils.isEmpty(endDate))
                postRequest.params("end_date", endDate)

            postRequest.params("twice_up", if (!twiceUp) "0" else "1")
                    .params("up_type", type)
                    .params("real_name", edit_name.text.toString())
                    .params("nation", edit_nation.text.toString())
                    .params("sex", sexState)
                    .params("address", edit_address.text.toString())
                    .params("card_num", edit_cardno.text.toString())
                    .execute(CommitCallback(type, NotificationUtils.privteKey))
        } else {
            // An empty type means no upload, only a GET of the stored record, which is then shown
            // in "see_detail" mode.
            OkGo.get<BaseResponse<ApproveNameBean>>("https://www.app-service.example/v2.00/android/user/commit/ic/card/")
                    .execute(object : JsonCallback<BaseResponse<ApproveNameBean>>(NotificationUtils.privteKey) {
                        override fun onError(response: Response<BaseResponse<ApproveNameBean>>?) {
                            super.onError(response)
                            hideLoding()
                        }

                        override fun onSuccess(response: Response<BaseResponse<ApproveNameBean>>?) {
                            val o = response?.body()
                            hideLoding()
                            // A null body only hides the loading view, and no message is shown.
                            if (o != null) {
                                if (o.responseCode == 200 && o.data != null) {
                                    fillApproveInfo(o.data,"see_detail")
                                } else {
                                    showShortMessage(o.responseMsg)
                                }
                            }
                        }
                    })
        }

    }

    /**
     * Set only by a successful "image" commit and read by the approve button's checks.
     */
    private var imagesSaved = false
    /**
     * An inner class so it can update this activity's views and state once the server answers.
     */
    inner class CommitCallback(private val upType: String,privteKey: String) : JsonCallback<BaseResponse<ApproveNameBean>>(privteKey) {
        override fun onSuccess(response: Response<BaseResponse<ApproveNameBean>>?) {
            val o = response?.body()
            hideLoding()
            if (o != null) {
                if (o.responseCode == 200 && o.data != null) {
                    when (upType) {
                        "info" -> {
                            // The event goes out first. The coroutine on the main thread then
                            // waits 500 ms before refreshing user info and finishing, and because
                            // launch does not block, the server message below is shown
                            // immediately.
                            EventBusHelper.sendEvent(Event("0x6612", EventLoopMessage(26130, "", null)))
                            GlobalScope.launch(Dispatchers.Main) {
                                delay(500)
                                UserInfoApi.instance.getEmplByUserId()
                                finish()
                            }
                            showShortMessage(o.responseMsg)
                        }
                        "image" -> {
                            // The recognised data fills and unlocks the fields. Setting
                            // imagesSaved is what lets the approve button submit.
                            fillApproveInfo(o.data, "image")
                            showShortMessage(o.responseMsg)
                            imagesSaved = true
                        }
                    }
                } else {
                    // A non-200 code or a null data field shows the server's message, and neither
                    // the form nor imagesSaved changes.
                    showShortMessage(o.responseMsg)
                }
            }
        }

        override fun onError(response: Response<BaseResponse<ApproveNameBean>>?) {
            super.onError(response)
            // The loading view is hidden after the base error handling runs, so a failed post
            // leaves the form as it was.
            hideLoding()
        }
    }
}
