/*
 * Runs a company verification screen. On entry it may fetch an existing record and fill the form.
 * The user then captures or picks a licence photo, the app compresses and uploads it, and finally
 * the typed fields are submitted. commitCompany is the only network entry point: an empty upType
 * sends a GET whose result goes to showApproveData in SEE_DETAIL mode, while "image" and "info"
 * send a POST carrying the photo and every form field. Photos flow requestPermissions → dialog →
 * takePhoto or pickImage → onActivityResult → handleImageUri → compressImages. imageFile and
 * imageUploaded are shared state: compressImages sets the file and clears the flag, a successful
 * image upload sets the flag, and the approve button demands both.
 */
package com.valdato.moduleuser.approve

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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.valdato.modulecommon.widget.clearedit.ClearEditText
import com.valdato.moduleuser.R
import com.valdato.moduleuser.entity.CompanyApprove
import com.orhanobut.logger.Logger
import app.event.Event
import app.util.EventBusHelper
import app.util.clickN
import app.util.emptyLineValue
import app.util.gone
import app.util.visible
import app.util.StringUtils
import app.util.FileUtils
import app.common.ImageLoader
import app.common.NotificationUtils
import app.network.JsonCallback
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import top.zibin.luban.Luban

/**
 * Registered under this router path; companyState is filled from the launching intent by the
 * generated injector before initView reads it.
 */
@Route(path = "/user/CompanyActivity")
class CompanyActivity : BaseActivity() {
    /**
     * Set true only when a POST with up_type "image" returns 200 with data. compressImages clears
     * it for every new photo, so the approve check forces a fresh upload after each photo change.
     */
    @JvmField
    var imageUploaded: Boolean = false//图片是否上传完成 未上传不可提交
    /**
     * Holds the data from the latest GET or image POST; showApproveData reads the dates and
     * certificate from here rather than from the response.
     */
    @JvmField
    var approveData: CompanyApprove.DataBean? = null
    /**
     * Sent as twice_up "1" or "0". Only the SEE_DETAIL branch sets it true, when companyState is
     * empty, "0" or "4".
     */
    @JvmField
    var reuploadAllowed: Boolean = false//是否可以重新上传图片
    /**
     * The compressed photo to upload. It is attached to a POST only if the file still exists on
     * disk, so an info submit re-sends it as well.
     */
    @JvmField
    var imageFile: File? = null
    /**
     * Camera output path, assigned by takePhoto before the camera starts and read when request
     * code 1 returns. It is saved and restored with the instance state because reading an unset
     * lateinit throws.
     */
    lateinit var imagePath: String
    /**
     * These three values act both as the up_type sent to the server and as the mode passed to
     * showApproveData.
     */
    private val UPLOAD_IMAGE = "image"
    private val UPLOAD_INFO = "info"
    private val SEE_DETAIL = "see_detail"

    /**
     * Read in several places: empty or "0" skips the initial fetch, "0", "4" or empty allow a
     * re-upload in SEE_DETAIL, and "3" shows the approved panel.
     */
    @Autowired(name = "company_state")
    @JvmField
    var companyState: String? = null
    /**
     * Output of the latest compression, rebuilt from scratch on each successful run.
     */
    @JvmField
    var imagePaths: ArrayList<String> = ArrayList()
    /**
     * Input list for compression; handleImageUri clears it before adding one path, so it holds at
     * most one entry.
     */
    @JvmField
    val selectedPaths = ArrayList<String>()

    fun getFileUri(context: Context?, file: File?): Uri? {
        var fileUri: Uri? = null
        if (context != null && file != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                fileUri =
                    //getUriForFile()第二个参数要和manifest文件中provider节点的authorities属性相同
                    FileProvider.getUriForFile(context.applicationContext, "com.tty.fish.fileprovider", file)
            } else {
                fileUri = Uri.fromFile(file)
            }
        }
        return fileUri
    }

    /**
     * 提交企业认证
     * upType
     *      为空 拉取已有认证信息
     *      image 上传照片时调用
     *      info  提交企业信息时调用
     *
     */
    fun commitCompany(upType: String) {

        // The loading indicator is shown once here, and every callback below hides it on both
        // success and error.
        showLoding("")
        // An empty upType means a read-only fetch of the existing record to fill the form.
        if (StringUtils.isEmpty(upType)) {
            //如果type为空，进页面调此接口回显数据
            OkGo.get<CompanyApprove>("https://www.service.example/v2.00/android/user/commit/company/").execute(object :
                JsonCallback<CompanyApprove>(NotificationUtils.getPrivteKey()) {
                override fun onError(response: Response<CompanyApprove>?) {
                    super.onError(response)
                    hideLoding()
                }

                override fun onSuccess(response: Response<CompanyApprove>?) {
                    Logger.e("$response")
                    hideLoding()
                    val list = response?.body()
                    if (list != null) {
                        // The GET treats both 200 and 201 as success, but the form is filled only
                        // when data is non-null. Any other code just shows the server message.
                        when (list.responseCode) {
                            200, 201 -> {
                                list.let {
                                    if (list.data != null) {
                                        showApproveData(list, SEE_DETAIL)
                                    }
                                }
                            }
                            else -> {
                                // 其他状态
                                showShortMessage(list.responseMsg)
                            }
                        }

                    }
                }
            })
        } else {
            // The image upload and the final submit share this one POST. up_type alone tells the
            // server which step is being done.
            var request = OkGo.post<CompanyApprove>("https://www.service.example/v2.00/android/user/commit/company/")
            imageFile?.let {
                if (it.exists()) {
                    request.params("company_image", it)
                }
            }
            // Every field is read from the form at call time, even for the image upload, so
            // whatever is typed so far is sent along with the photo.
            request
                .params("twice_up", if (reuploadAllowed) "1" else "0")
                .params("up_type", upType)
                .params("xy_id", findViewById<ClearEditText>(R.id.edit_cardno).text.toString())
                .params(
                    "business_name",
                    findViewById<ClearEditText>(R.id.edit_name).text.toString()
                )
                .params(
                    "business_type",
                    findViewById<ClearEditText>(R.id.edit_type).text.toString()
                )
                .params("corporation", findViewById<ClearEditText>(R.id.edit_men).text.toString())
                .params("scope", findViewById<ClearEditText>(R.id.edit_run).text.toString())
                .params(
                    "registed_captital",
                    findViewById<ClearEditText>(R.id.edit_money).text.toString()
                )
                .params("create_date", findViewById<ClearEditText>(R.id.edit_creat).text.toString())
                .params("end_date", findViewById<ClearEditText>(R.id.edit_time).text.toString())
                .params("address", findViewById<ClearEditText>(R.id.edit_address).text.toString())
                .params(
                    "do_business_status",
                    findViewById<ClearEditText>(R.id.edit_state).text.toString()
                )
                .execute(object :
                    JsonCallback<CompanyApprove>(NotificationUtils.getPrivteKey()) {
                    override fun onError(response: Response<CompanyApprove>?) {
                        super.onError(response)
                        hideLoding()
                    }

                    override fun onSuccess(response: Response<CompanyApprove>?) {
                        val body = response?.body()
                        hideLoding()
                        if (body != null) {
                            // Unlike the GET, only 200 counts here, and a null data also falls
                            // through to the message branch.
                            if (body.responseCode == 200 && body.data != null) {
                                // After an image upload, the response data refills the form and
                                // dates, and only then is the photo marked as uploaded.
                                if (upType == UPLOAD_IMAGE) {
                                    showApproveData(body, UPLOAD_IMAGE)
                                    showShortMessage(body.responseMsg)
                                    imageUploaded = true
                                } else if (upType == UPLOAD_INFO) {

                                    // A successful info submit broadcasts this event to other
                                    // listeners before closing the screen.
                                    EventBusHelper.sendEvent(
                                        Event(
                                            "0x6613",
                                            EventLoopMessage(26131, "", null)
                                        )
                                    )
                                    showShortMessage(body.responseMsg)
                                    finish()
                                }
                            } else {
                                showShortMessage(body.responseMsg)
                            }
                        }
                    }
                })
        }
    }

    /**
     * 拍照获取图片
     */
    @SuppressLint("SimpleDateFormat")
    fun takePhoto() {
        // Capture time, used below to name the output file.
        val time = System.currentTimeMillis();
        //调用系统相机
        var intentCamera: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //设置图片输出的路径
        var outDir = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        // The file sits in this app's own pictures folder, not the shared root, and is named from the
        // capture time down to the second, plus ".jpg".
        var outFile: File = File(outDir, SimpleDateFormat("yyyyMMddHHmmss").format(Date(time)) + ".jpg");

        // Stored before the camera starts, because the camera result carries no path back and
        // onActivityResult rebuilds the URI from this field.
        imagePath = outFile.toString();
        var uri: Uri? = getFileUri(this@CompanyActivity, outFile)
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Request code 1 selects the camera branch in onActivityResult.
        startActivityForResult(intentCamera, 1);  //1,表示返回的数据
    }

    /**
     * 打开图片
     */
    fun pickImage() {
        // Opens the gallery picker; request code 2 selects the gallery branch in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, 2)//2,表示返回的数据
    }


    override fun getContentLayoutId(): Int = R.layout.company_activity

    /**
     * 动态获取权限
     */
    fun requestPermissions() {
        // The subscriber gets one boolean, true only when every listed permission is granted. The
        // source dialog is shown only in that case; otherwise a failure message appears.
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
            .subscribe { granted ->
                if (granted) {
                    Logger.e("授权成功")
                    var selectedImageDialog =
                        SelectedImageDialog()
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // Dialog choices: 1 launches the camera, 2 launches the gallery and 3 only
                    // closes. Any other value leaves the dialog open.
                    selectedImageDialog.setOnCallShareListener(object :
                        SelectedImageDialog.ShareListener {
                        override fun callBackShareListener(which: Int) {
                            when (which) {
                                1 -> {//拍照
                                    takePhoto()
                                    selectedImageDialog.dismiss()
                                }
                                2 -> {//从相册中获取
                                    pickImage()
                                    selectedImageDialog.dismiss()
                                }
                                3 -> {//取消
                                    selectedImageDialog.dismiss()
                                }
                            }
                        }
                    })
                    selectedImageDialog.show(beginTransaction, "image")

                } else {
                    showShortMessage("权限获取失败")
                }
            }
    }

    /**
     * 勾选协议内容（点击企业认证协议跳转到新的页面）
     */
    fun initAgreement() {
        //创建多样文本对象
        val spannableString =
            SpannableString("已阅读并同意以上《交点APP企业认证协议》")
        // span1 colours the agreement title and span2 colours the leading phrase.
        val span1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor))
        val span2 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_9))
        // The full text is 21 characters. Indices 8 to 21 cover the bracketed agreement title
        // through the end, and indices 0 to 8 cover the leading phrase.
        spannableString.setSpan(span1, 8, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(span2, 0, 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        //文本设置可点击
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                var intent = Intent(this@CompanyActivity, WebActivity::class.java)
                intent.putExtra("action_title", "企业认证协议")
                intent.putExtra(
                    "action_url",
                    "https://www.service.example/v2.00/android/base/info/doc/user-real-company"
                )
                // NEW_TASK is set on the web page intent even though it starts from an activity
                // context.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the link colour from span1 but removes the default underline that
                // ClickableSpan draws.
                ds.isUnderlineText = false //不显示下划线
            }

        }
        // The click target covers the same range as span1, so only the bracketed title opens the
        // agreement page.
        spannableString.setSpan(clickableSpan, 8, 21, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_span).text = spannableString
        //设置TextView可点击
        findViewById<TextView>(R.id.tv_span).movementMethod = LinkMovementMethod.getInstance()

    }


    override fun initView(savedInstanceState: Bundle?) {

        setNavigationTitle("企业认证")
        initAgreement()
        // Only a non-empty state other than "0" fetches the saved record. Otherwise the form
        // starts empty with the photo view enabled and no re-upload flag.
        if (!StringUtils.isEmpty(companyState) && !TextUtils.equals(companyState, "0")) {
            commitCompany("")
        } else {
            reuploadAllowed = false
            findViewById<ImageView>(R.id.iv_photo).isEnabled = true
        }
        // Listeners are bound in both cases; the SEE_DETAIL callback may later hide or disable the
        // controls.
        bindClickListeners()
    }

    /**
     * Only changes the save button's look: orange when a compressed file exists on disk, grey
     * otherwise. The click handler checks the file again on its own.
     */
    fun updateSaveButton() {
        if (imageFile != null) {
            if (imageFile!!.exists()) {
                findViewById<TextView>(R.id.tvSave).background =
                    resources.getDrawable(R.drawable.bg_orange5_rect)
                return
            }
        }
        findViewById<TextView>(R.id.tvSave).background =
            resources.getDrawable(R.drawable.bg_grey5_rect)
    }

    /**
     * 绑定点击事件
     */
    fun bindClickListeners() {
        // Tapping the photo starts the permission → source dialog → capture chain.
        findViewById<ImageView>(R.id.iv_photo).clickN {
            requestPermissions()
        }
        findViewById<TextView>(R.id.tvSave).clickN {
            // Save uploads only the photo (up_type "image"); without a file on disk it shows a
            // prompt and does nothing.
            if (imageFile != null && imageFile?.exists()!!) {
                commitCompany(UPLOAD_IMAGE)
            } else {
                showShortMessage("请先上传照片")
                return@clickN
            }
        }
        findViewById<TextView>(R.id.tvApprove).setOnClickListener {

            // The checks run in this fixed order, and the first failure shows its message and
            // stops. Each text field rejects both empty text and the literal "- -".
            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_name).text.toString())) {
                if (TextUtils.equals(
                        findViewById<ClearEditText>(R.id.edit_name).text.toString(),
                        "- -"
                    )
                ) {
                    showShortMessage("企业或组织名称不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("企业或组织名称不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_cardno).text.toString())) {
                if (TextUtils.equals(
                        findViewById<ClearEditText>(R.id.edit_cardno).text.toString(),
                        "- -"
                    )
                ) {
                    showShortMessage("注册号不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("注册号不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_type).text.toString())) {
                if (TextUtils.equals(
                        findViewById<ClearEditText>(R.id.edit_type).text.toString(),
                        "- -"
                    )
                ) {
                    showShortMessage("企业类型不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("企业类型不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_men).text.toString())) {
                if (TextUtils.equals(findViewById<ClearEditText>(R.id.edit_men).text.toString(), "- -")) {
                    showShortMessage("企业法人不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("企业法人不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_run).text.toString())) {
                if (TextUtils.equals(findViewById<ClearEditText>(R.id.edit_run).text.toString(), "- -")) {
                    showShortMessage("经营范围不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("经营范围不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_money).text.toString())) {
                if (TextUtils.equals(findViewById<ClearEditText>(R.id.edit_money).text.toString(), "- -")) {
                    showShortMessage("注册资本不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("注册资本不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_state).text.toString())) {
                if (TextUtils.equals(findViewById<ClearEditText>(R.id.edit_state).text.toString(), "- -")) {
                    showShortMessage("企业状态不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("企业状态不能为空")
                return@setOnClickListener
            }

            if (!StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_address).text.toString())) {
                if (TextUtils.equals(
                        findViewById<ClearEditText>(R.id.edit_address).text.toString(),
                        "- -"
                    )
                ) {
                    showShortMessage("住址不能为空")
                    return@setOnClickListener
                }
            } else {
                showShortMessage("住址不能为空")
                return@setOnClickListener
            }

            // The two date fields are only checked for emptiness; their format is not validated
            // here.
            if (StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_creat).text.toString())) {
                showShortMessage("成立日期不能为空,填写格式如：2020-05-01")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(findViewById<ClearEditText>(R.id.edit_time).text.toString())) {
                showShortMessage("有效期限不能为空,填写格式如：2020-05-01")
                return@setOnClickListener
            }

            // Submit needs a compressed file on disk and a successful image upload since that file
            // was made, so picking a new photo without saving blocks submit.
            if (imageFile == null || !imageFile?.exists()!! || !imageUploaded) {
                showShortMessage("请先上传营业执照并保存照片")
                return@setOnClickListener
            }

            // The agreement checkbox is checked last, after all field and photo checks.
            if (!findViewById<CheckBox>(R.id.cb).isChecked) {
                showShortMessage("请同意认证协议")
                return@setOnClickListener
            }

            // Every check passed; the POST carries up_type "info".
            commitCompany(UPLOAD_INFO)

        }
    }

    @SuppressLint("CheckResult")
    fun compressImages() {
        // An empty selection skips compression entirely, so updateSaveButton is not called either.
        if (selectedPaths.isNotEmpty()) {
            // observeOn(io) moves the map below it onto a background thread, where Luban's
            // blocking get() compresses every path in the list into new files.
            Flowable.just(selectedPaths)
                .observeOn(Schedulers.io())
                .map {
                    Luban.with(this@CompanyActivity)
                        .load(it)
                        .get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This runs on the main thread, as the second observeOn requires, because it
                    // touches views.
                    imagePaths = ArrayList()
                    for (file in it) {
                        imagePaths.add(file.path)
                    }
                    if (imagePaths.isNotEmpty()) {
                        // Each pass overwrites imageFile, so the last compressed file wins; with
                        // the single path from handleImageUri this is the only file.
                        for (path in imagePaths) {
                            imageFile = File(path)
                        }
                        // A new photo must be uploaded again before submit is allowed.
                        imageUploaded = false
                        // The preview is decoded from the first compressed file without
                        // downsampling.
                        val bitmap = BitmapFactory.decodeFile(imagePaths[0])
                        findViewById<ImageView>(R.id.iv_photo).setImageBitmap(bitmap)
                        findViewById<ImageView>(R.id.img).gone()
                    }

                    // Runs even if compression returned no files, so the save button then reflects
                    // whatever imageFile already held.
                    updateSaveButton()
                }, {
                    // Compression errors are only logged; the previous photo and flags stay as
                    // they were.
                    Logger.e("$it")
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from both the camera and the gallery are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                //拍照

                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inSampleSize = 10    //图片宽高都为原来的十分之一
                //获取照片路径
                var uri = Uri.fromFile(File(imagePath))

                handleImageUri(uri)
            } else if (requestCode == 2) {
                if (data != null) {
                    // Gallery branch: handled only when the returned intent exists and its URI has
                    // an authority.
                    val uri: Uri = data!!.data!!

                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        val cursor = contentResolver?.query(
                            uri,
                            arrayOf(MediaStore.Images.Media.DATA), null, null, null
                        );
                        if (cursor != null) {
                            //选择图片
                            val hasRow = cursor.moveToFirst()
                            val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            // With no row or no DATA column the cursor is closed and the result is
                            // dropped, so the current photo stays.
                            if (!hasRow || columnIndex < 0) {
                                cursor.close()
                                return
                            }
                            //获取图片
                            val path =
                                cursor.getString(columnIndex)
                            val options = BitmapFactory.Options()
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888
                            options.inSampleSize = 10    //图片宽高都为原来的十分之一
                            // The cursor is closed before handing on the URI; handleImageUri
                            // resolves the file path from the URI on its own.
                            cursor.close();
                            //获取照片路径
                            handleImageUri(uri)
                        }
                    }
                }
            }
        }
    }

    fun handleImageUri(uri: Uri) {
        // Turns the content or file URI into a filesystem path, which Luban then reads from disk.
        val realFilePathFromUri = FileUtils.getRealFilePathFromUri(this, uri)
        // Clearing first keeps one photo at a time; a new capture replaces the earlier selection.
        selectedPaths.clear();
        selectedPaths.add(realFilePathFromUri);
        compressImages();
    }

    //企业认证信息拉取回调（image 上传照片后回显，see_detail 查看详情）
    fun showApproveData(body: CompanyApprove?, type: String?) {

        // The eight text fields are filled only when the response has data. Each value goes
        // through emptyLineValue before display.
        body?.let {
            if (body.data != null) {
                this.approveData = it.data
                findViewById<ClearEditText>(R.id.edit_name).setText(String.emptyLineValue(approveData?.business_name))
                findViewById<ClearEditText>(R.id.edit_cardno).setText(String.emptyLineValue(approveData?.xy_id))
                findViewById<ClearEditText>(R.id.edit_type).setText(String.emptyLineValue(approveData?.business_type))
                findViewById<ClearEditText>(R.id.edit_men).setText(String.emptyLineValue(approveData?.corporation))
                findViewById<ClearEditText>(R.id.edit_run).setText(String.emptyLineValue(approveData?.scope))
                findViewById<ClearEditText>(R.id.edit_money).setText(String.emptyLineValue(approveData?.registed_captital))
                findViewById<ClearEditText>(R.id.edit_state).setText(
                    String.emptyLineValue(
                        approveData?.do_business_status
                    )
                )
                findViewById<ClearEditText>(R.id.edit_address).setText(String.emptyLineValue(approveData?.address))
            }
        }
        // Date handling and control state differ by mode; any other type changes nothing beyond
        // the fields above.
        when (type) {
            UPLOAD_IMAGE -> {
                // create_date is converted through DateUtils only when it has exactly 8
                // characters, while end_date is converted whenever it is non-null.
                if (!StringUtils.isEmpty(approveData?.create_date) && approveData?.create_date?.length == 8) {

                    findViewById<ClearEditText>(R.id.edit_creat).setText(
                        String.emptyLineValue(
                            DateUtils.getYYYY_MM_DD(approveData?.create_date)
                        )
                    )
                }
                if (approveData?.end_date != null) {

                    findViewById<ClearEditText>(R.id.edit_time).setText(
                        String.emptyLineValue(
                            DateUtils.getYYYY_MM_DD(approveData?.end_date)
                        )
                    )
                }
                // After an image upload all ten fields become editable again. Each call requests
                // focus, so focus ends on edit_time.
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_name))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_cardno))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_type))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_men))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_run))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_money))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_state))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_address))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_creat))
                setEditTextEnabled(true, findViewById<ClearEditText>(R.id.edit_time))
            }
            // The detail view shows the stored dates as they come from the server, with an empty
            // string in place of a missing value.
            SEE_DETAIL -> {
                findViewById<ClearEditText>(R.id.edit_creat).setText(
                    StringUtils.isEmptyStr(
                        approveData?.create_date,
                        ""
                    )
                )
                findViewById<ClearEditText>(R.id.edit_time).setText(
                    StringUtils.isEmptyStr(
                        approveData?.end_date,
                        ""
                    )
                )
                // The certificate name is appended to the CDN media path. The img placeholder is
                // hidden when a certificate exists and shown otherwise.
                if (!StringUtils.isEmpty(approveData?.certificate)) {
                    ImageLoader.loadImg(
                        findViewById<ImageView>(R.id.iv_photo),
                        "http://cdn.service.example/media/${approveData?.certificate}"
                    )
                    findViewById<ImageView>(R.id.img).gone()
                } else {
                    findViewById<ImageView>(R.id.img).visible()
                }
                // The "checking" panel is shown first; the approved-state branch below may hide it
                // again.
                findViewById<LinearLayout>(R.id.llyt_checking).visible()
                // The GET that leads here runs only for non-empty states other than "0", so from
                // initView only "4" can reach this re-upload branch.
                if (StringUtils.isEmpty(companyState) || TextUtils.equals(
                        companyState,
                        "0"
                    ) || TextUtils.equals(
                        companyState,
                        "4"
                    )
                ) {
                    //进入页面可以上传照片，并确认提交
                    reuploadAllowed = true
                    findViewById<ImageView>(R.id.iv_photo).isEnabled = true
                    findViewById<RelativeLayout>(R.id.rlyt_upload).visible()
                    findViewById<TextView>(R.id.tv_tip).visible()
                    findViewById<TextView>(R.id.tvApprove).visible()
                    findViewById<LinearLayout>(R.id.llyt_agreen).visible()
                    findViewById<TextView>(R.id.tvSave).background =
                        resources.getDrawable(R.drawable.bg_grey5_rect)
                    showShortMessage("请重新上传营业执照照片")
                } else {
                    // Every other state locks the screen: the photo can't be tapped, the upload
                    // and agreement controls are hidden and every text field loses focusability.
                    findViewById<ImageView>(R.id.iv_photo).isEnabled = false

                    findViewById<RelativeLayout>(R.id.rlyt_upload).gone()
                    findViewById<TextView>(R.id.tv_tip).gone()
                    findViewById<TextView>(R.id.tvApprove).gone()
                    findViewById<LinearLayout>(R.id.llyt_agreen).gone()

                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_name))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_cardno))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_type))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_men))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_run))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_money))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_state))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_address))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_creat))
                    setEditTextEnabled(false, findViewById<ClearEditText>(R.id.edit_time))

                    //如果是三显示文字企业已认证通过
                    if (!TextUtils.isEmpty(companyState) && TextUtils.equals(companyState, "3")) {
                        findViewById<LinearLayout>(R.id.llyt_checking).gone()
                        findViewById<LinearLayout>(R.id.llyt_checked_success).visible()
                    } else {
                        //显示审核中
                        findViewById<LinearLayout>(R.id.llyt_checking).visible()
                        findViewById<LinearLayout>(R.id.llyt_checked_success).gone()

                    }
                }
            }
        }
    }

    /**
     * 调换是否可修改文字状态
     */
    fun setEditTextEnabled(enabled: Boolean, text: EditText) {
        // Disabling only removes focusability and leaves the text untouched. Focus is requested
        // only when enabling, so it moves to the last field enabled.
        text.isFocusable = enabled//这句就是设置是否可输入
        text.isFocusableInTouchMode = enabled//这句就是设置是否可输入
        if (enabled) {
            text.requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // imagePath stays unset until takePhoto runs, and reading it then would throw, hence the
        // initialized check.
        if (::imagePath.isInitialized) {
            outState.putString("image_path", imagePath)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restoring the path lets the camera result still find its file when the activity was
        // recreated while the camera was open.
        savedInstanceState.getString("image_path")?.let { imagePath = it }
    }

    override fun useBaseLayout(): Boolean = true

    override fun getNaviteColor(): Int {
        return 0
    }
}
