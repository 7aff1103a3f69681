/*
 * Shows a form for publishing goods, optionally prefilled from a routed PutEditBean, and posts it
 * to the publish endpoint. initView loads categories over the network, reads a country list from a
 * bundled asset, sets the date range, wires listeners and finally copies the edited item into the
 * views. Pickers write their choices into text views and index fields, and submitPut reads those
 * back, so the OK handler validates by comparing view text with placeholders. An image goes
 * through a permission request, a camera or gallery result, Luban compression on an IO thread,
 * then into the quarantine or clearance slot chosen beforehand.
 */
package com.valdato.modulemain.ui.fragment.good

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.SortBean
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CategroyBean
import com.valdato.modulemain.entity.PutEditBean
import com.valdato.modulenetwork.entity.BaseResponse

import app.common.BackDataListener
import app.util.emptyLineValue
import app.util.gone
import app.util.visible
import app.util.StringUtils
import app.session.AppConfig
import widget.popup.CountryPopup
import com.app.core.widget.popup.SinglePicker
import app.common.ImageLoader
import app.common.NotificationUtils
import app.util.LayoutUtils
import app.util.GetJsonDataUtil
import com.app.core.ui.pickerview.time.listener.OnTimeSelectListener
import com.app.core.ui.pickerview.time.builder.TimePickerBuilder
import com.app.core.ui.pickerview.time.view.TimePickerView
import app.util.FileUtils
import app.network.JsonCallback
import com.orhanobut.logger.Logger

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.putgood_activity.*

import org.json.JSONArray

import top.zibin.luban.Luban

/**
 * The route path lets other modules open this screen through ARouter; the companion syringe fills
 * putEditBean.
 */
@Route(path = "/main/PutGoodActivity")
class PutGoodActivity : BaseActivity(),BackDataListener {
    override fun useBaseLayout(): Boolean {
        return true
    }

    override fun getContentLayoutId(): Int {
        return R.layout.putgood_activity
    }

    override fun getNaviteColor(): Int {
        return 0
    }

    /**
     * Set by the companion syringe from the "bean" extra; when null, bindEditData leaves the form
     * empty, the category index stays 0 and goods_id is posted as null.
     */
    @Autowired(name = "bean")
    @JvmField
    var putEditBean: PutEditBean? = null

    /**
     * True while cb_yes is checked; the arrival-date row is then hidden, its validation is skipped
     * and goods_futures_date is posted empty.
     */
    private var balid: Boolean = false
     /**
      * Both time pickers are built on first use and then reused, so each builder runs once per
      * activity.
      */
     var cometimePicker: TimePickerView?=null
     var birthPicker: TimePickerView?=null

    /**
     * Category names for the picker, appended in step with cates, so an index picked here also
     * indexes cates in submitPut.
     */
    var levels_category: MutableList<String> = ArrayList()
    private var selected_catagory: Int = 0
    /**
     * Index into levels from the level picker; submitPut uses it only while tv_level still shows
     * that entry.
     */
    private var selected_levels: Int = 0
    private var countryPopup: CountryPopup? = null
    /**
     * Compressed files for the two document slots; submitPut uploads each only if it still exists
     * on disk.
     */
    private var quarantineImage: File? = null
    private var clearanceImage: File? = null
    /**
     * Which slot the next image fills; set by the slot's click handler before the camera or
     * gallery returns, and read in compressImgAll.
     */
    private var isClearance: Boolean = false
    private var isQuarantine: Boolean = false
    private var cates: MutableList<CategroyBean> = ArrayList()
    private var countrycode = "中国"
    /**
     * Rebuilt by buildLevels on every level-picker open; holds the three grade labels.
     */
    private var levels: MutableList<String> = ArrayList()
    private var sortList: MutableList<SortBean> = ArrayList()
    /**
     * Bounds and starting value shared by both date pickers; initDate sets them in initView before
     * any picker is built.
     */
    private var startDate = Calendar.getInstance()
    private var selectedDate = Calendar.getInstance()
    private var endDate = Calendar.getInstance()
    /**
     * Each holds at most one path, because handleImageUri clears both before adding, so after
     * compression compressImages[0] is the image just picked.
     */
    private var compressImages: ArrayList<String> = ArrayList()
    private val mediaList = ArrayList<String>()

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .statusBarView(R.id.topview)
                .fullScreen(false)
                .addTag("PicAndColor")
                .init()
        // Asynchronous; bindEditData below can run first, and the category index is matched to the
        // edited item only when the response arrives.
        getCategorys()
        // Parsed synchronously; parseData appends into sortList and returns that same list.
        val json = GetJsonDataUtil().getJson(this, "sort.json")
        sortList = parseData(json)
        initDate()
        editProduct.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null){
                    // Character counter, e.g. 12 typed characters show "12/80".
                    tv_count.text = "${s.length}/80"
                }
            }

        })
        setListener()
        // Runs after setListener so the listeners are attached; checking cb_yes or cb_no here
        // fires their change listeners, which set balid and show or hide the arrival row to match
        // the edited item.
        bindEditData()
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        // RxPermissions emits true only when every listed permission is granted, and only then is
        // the image-source dialog shown.
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe {
                    if (it) {
                        Logger.e("授权成功")
                        // A new dialog is created for each grant and shown through a fragment
                        // transaction with an open transition.
                        val shareDialog = SelectedImageDialog()
                        val ft = supportFragmentManager.beginTransaction()
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        shareDialog.setOnCallShareListener(object : SelectedImageDialog.ShareListener {
                            override fun callBackShareListener(i: Int) {
                                // The dialog reports 1 for camera, 2 for gallery and 3 for cancel;
                                // every branch dismisses it.
                                when (i) {
                                    1 -> {
                                        takePhoto()
                                        shareDialog.dismiss()
                                    }
                                    2 -> {
                                        pickFromGallery()
                                        shareDialog.dismiss()
                                    }
                                    3 -> {
                                        shareDialog.dismiss()
                                    }
                                }
                            }
                        })
                        shareDialog.show(ft, "image")
                    } else {
                        showShortMessage("权限获取失败")
                    }
                }
    }

    private fun pickFromGallery() {//Create an Intent with action as ACTION_PICK
        // Request code 2 routes the chosen image to the gallery branch of onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // Launching the Intent
        startActivityForResult(intent, 2)
    }

    /**
     * Target file of the camera capture; saved and restored because the activity can be recreated
     * while the camera app is in front, and onActivityResult dereferences it with !!.
     */
    private var photoPath: String? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("photoPath", photoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing saved value leaves the field unchanged.
        savedInstanceState.getString("photoPath")?.let { photoPath = it }
    }

    @SuppressLint("SimpleDateFormat")
    private fun takePhoto() {
        val time = System.currentTimeMillis()
        val d1 = Date(time)
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        // The name is the current time as a 14-digit yyyyMMddHHmmss stamp plus .jpg, placed in the
        // external storage root.
        photoPath = Environment.getExternalStorageDirectory().toString() + "/" +
                simpleDateFormat.format(d1) + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera app write the full image to this file; request code 1
        // selects the camera branch in onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(this, File(photoPath!!)))
        startActivityForResult(intent, 1)
    }

    private fun getCategorys() {
        // Only responseCode 200 fills the category lists; any other code shows the server message,
        // and a null body is ignored.
        OkGo.get<BaseResponse<MutableList<CategroyBean>>>("https://www.trade.example/v2.00/android/base/info/category/")
                .execute(object : JsonCallback<BaseResponse<MutableList<CategroyBean>>>(NotificationUtils.privteKey) {
                    override fun onSuccess(response: Response<BaseResponse<MutableList<CategroyBean>>>?) {
                        response?.body()?.let {
                            if (it.responseCode == 200) {
                                setCategory(it.data)
                            } else {
                                showShortMessage(it.responseMsg)
                            }
                        }
                    }
                })
    }

    /**
     * Entries with an empty name are left out of the picker list. An edit selects the edited goods'
     * category, by its name.
     */
    private fun setCategory(dates: MutableList<CategroyBean>?) {
        levels_category.clear()
        if (dates != null && dates.isNotEmpty()) {
            for (i in dates.indices) {
                if (!StringUtils.isEmpty(dates[i].name)) {
                    cates.add(dates[i])
                    levels_category.add(dates[i].name)
                }
            }
        }
        // indexOf gives -1 when the edited name is absent, and maxOf clamps that to 0, so an
        // unknown name preselects the first category.
        if (putEditBean != null) selected_catagory = maxOf(0, levels_category.indexOf(putEditBean?.categoryname))
    }

    /**
     * The category id is sent only when categories have loaded. The level comes from the picker if
     * one was picked, otherwise from the edited item.
     */
    private fun submitPut() {
        // The loading indicator is hidden in both callbacks below.
        showLoding("")
        var category_id: String? = null
        var levelss: String? = null
        // selected_catagory indexes levels_category, which was filled alongside cates, so it names
        // the same entry here.
        if (!cates.isEmpty() && !StringUtils.isEmpty(cates[selected_catagory].id))
            category_id = cates[selected_catagory].id
        if (levels.isNotEmpty() && TextUtils.equals(tv_level.text.toString(), levels[selected_levels])) {
            if (!StringUtils.isEmpty(levels[selected_levels]))
                // Drops the last character, the grade suffix, so "A级" is sent as "A".
                levelss = levels[selected_levels].substring(0, levels[selected_levels].length - 1)
        } else {
            if (!StringUtils.isEmpty(putEditBean?.level))
                levelss = putEditBean?.level
        }
        val params = OkGo.post<BaseResponse<String>>(AppConfig.SALES_PUBLISH_NEW_GOODS)
        // A slot's flag is "1" only when its new compressed file exists and is attached; with no
        // image picked in this session both flags are "0".
        if (compressImages.isNotEmpty()) {
            if (quarantineImage != null && quarantineImage!!.exists()) {
                params.params("goods_quarantine", quarantineImage!!)
                params.params("has_change_image_1", "1")
            } else
                params.params("has_change_image_1", "0")
            if (clearanceImage != null && clearanceImage!!.exists()) {
                params.params("goods_declare", clearanceImage!!)
                params.params("has_change_image_2", "1")
            } else
                params.params("has_change_image_2", "0")
        } else {
            params.params("has_change_image_1", "0")
            params.params("has_change_image_2", "0")
        }
        // Values are read straight from the views; cb_no checked sends goods_is_futures "1",
        // otherwise "2", and goods_futures_date is empty when balid is set because the arrival row
        // is then hidden and unvalidated.
        params.params("goods_id", putEditBean?.id)
                .params("category_id", category_id)
                .params("goods_level", levelss)
                .params("goods_title", editInfo.text.toString())
                .params("goods_desc", editProduct.text.toString())
                .params("goods_country", tv_country.text.toString())
                .params("goods_factory_code", editCountryCode.text.toString())
                .params("goods_address", edit_address.text.toString())
                .params("goods_weight", edit_weight.text.toString())
                .params("goods_production_date", tv_birth.text.toString())
                .params("goods_is_futures", if (cb_no.isChecked) "1" else "2")
                .params("goods_futures_date", if (balid) "" else tv_cometime.text.toString())
                .execute(object : JsonCallback<BaseResponse<String>>(NotificationUtils.privteKey) {
                    override fun onSuccess(response: Response<BaseResponse<String>>?) {
                        hideLoding()
                        response?.body()?.let {
                            if (it.responseCode == 200) {
                                showShortMessage("发布成功，审核中")
                                // Success closes the form; other response codes keep it open and
                                // show the server message.
                                finish()
                            } else {
                                showShortMessage(it.responseMsg)
                            }
                        }
                    }

                    // Network or parse failures arrive here instead of onSuccess, so the loader
                    // must be hidden here too.
                    override fun onError(response: Response<BaseResponse<String>>?) {
                        super.onError(response)
                        showShortMessage(response?.exception?.message)
                        hideLoding()
                    }
                })
    }

    private fun bindEditData() {
        if (putEditBean != null) {
            tv_catagory.text = String.emptyLineValue(putEditBean?.categoryname)
            // Adds the grade suffix so "A" shows as "A级"; if the level picker is never opened,
            // levels stays empty and submitPut falls back to putEditBean.level.
            tv_level.text = String.emptyLineValue(putEditBean?.level + "级")
            editInfo.setText(putEditBean?.title)
            editProduct.setText(putEditBean?.desc)
            editCountryCode.setText(putEditBean?.factory_code)
            edit_address.setText(putEditBean?.area)
            edit_weight.setText(putEditBean?.weight)
            tv_country.text = putEditBean?.country
            if (!StringUtils.isEmpty(putEditBean?.production_date))
                // production_date holds seconds; times(1000) turns e.g. "1600000000" into 1.6e12
                // milliseconds before formatting.
                tv_birth.text = DateUtils.dateFormat.format(putEditBean?.production_date?.toDouble()?.times(1000))
            if (!StringUtils.isEmpty(putEditBean?.futures_date))
                tv_cometime.text = DateUtils.dateFormat.format(putEditBean?.futures_date?.toDouble()?.times(1000))
            // Any value other than "1", null included, checks cb_yes; the check-change listeners
            // then set balid and the arrival row.
            if (putEditBean?.is_futures != "1") {
                cb_yes.isChecked = true
            } else {
                cb_no.isChecked = true
            }
            // Server images get the same fixed 700 by 420 size that compressImgAll gives freshly
            // picked images.
            if (!StringUtils.isEmpty(putEditBean?.quarantine_image_save_path)) {
                ImageLoader.loadImg(img_quarantine, "http://cdn.trade.example/media/" + putEditBean?.quarantine_image_save_path)
                LayoutUtils.setLayoutParams(img_quarantine, 700, 420)
            }
            if (!StringUtils.isEmpty(putEditBean?.declare_image_save_path)) {
                ImageLoader.loadImg(img_clearance, "http://cdn.trade.example/media/" + putEditBean?.declare_image_save_path)
                LayoutUtils.setLayoutParams(img_clearance, 700, 420)
            }
            // The flag image is looked up with the country name as file name, the same lookup
            // onBackData uses after a new pick.
            ImageLoader.loadImageSmall(img, "http://cdn.trade.example/media/gq/${putEditBean?.country}.gif")
        }
    }

    private fun setListener() {
        setNavigationTitle("上新货")
        // Checks run in order, and the first failure shows its message and stops; picker fields
        // count as empty while they still show the placeholder text.
        btnOk.setOnClickListener {
            if (TextUtils.equals(tv_catagory.text.toString(), "请选择")) {
                showShortMessage("请选择分类")
                return@setOnClickListener
            }
            if (TextUtils.equals(tv_level.text.toString(), "请选择")) {
                showShortMessage("请选择货物级别")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(editInfo.text.toString())) {
                showShortMessage("标题不能为空")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(editProduct.text.toString())) {
                showShortMessage("产品的特点和特性不能为空")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(edit_address.text.toString())) {
                showShortMessage("发货地址不能为空")
                return@setOnClickListener
            }
            if (StringUtils.isEmpty(edit_weight.text.toString())) {
                showShortMessage("货物重量不能为空")
                return@setOnClickListener
            }
            if (TextUtils.equals(tv_birth.text.toString(), "请选择")) {
                showShortMessage("请选择生产日期")
                return@setOnClickListener
            }
            // The arrival date is required only while balid is false.
            if (!balid) {
                if (TextUtils.equals(tv_cometime.text.toString(), "请选择")) {
                    showShortMessage("请选择预计到港日期")
                    return@setOnClickListener
                }
            }
            submitPut()
        }
        tv_catagory.setOnClickListener {
            showPickerView(AppConfig.CATAGORY)
        }
        tv_level.setOnClickListener {
            showPickerView(AppConfig.LEVEL)
        }
        tv_country.setOnClickListener {
            showPickerView(AppConfig.COUNTRY)
        }
        tv_birth.setOnClickListener {
            showPickerView(AppConfig.BIRTH)
        }
        tv_cometime.setOnClickListener {
            showPickerView(AppConfig.TIME)
        }
        // The boxes act as a pair: checking one unchecks the other and unchecking one rechecks the
        // other, so after any change one is checked and one is not. The nested set either matches
        // the state already reached or flips a box whose listener then changes nothing, so the
        // calls stop.
        cb_yes.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cb_no.isChecked = !isChecked
                balid = true
                llyt_comeitem.gone()
            } else {
                cb_no.isChecked = true
                balid = !cb_no.isChecked
                llyt_comeitem.visible()
            }
        }
        cb_no.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                cb_yes.isChecked = !isChecked
                balid = false
                llyt_comeitem.visible()
            } else {

                cb_yes.isChecked = true
                balid = cb_yes.isChecked
                llyt_comeitem.gone()
            }
        }
        llyt_quarantine.setOnClickListener {
            requestPermissions()
            // The slot flags are set right after the request call, before any image result can
            // arrive, so compressImgAll files the image under this slot.
            isQuarantine = true
            isClearance = false
        }
        llyt_clearance.setOnClickListener {
            requestPermissions()
            isClearance = true
            isQuarantine = false
        }
    }

    private fun showPickerView(data: String) {
        // With no categories loaded, tapping the category field does nothing.
        if (data == AppConfig.CATAGORY) {
            if (levels_category.isNotEmpty()) {
                SinglePicker(this, levels_category).apply {
                    setCanceledOnTouchOutside(true)
                    setSelectedIndex(selected_catagory)
                    setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
                        override fun onItemPicked(index: Int, item: String?) {
                            selected_catagory = index
                            tv_catagory.text = levels_category[index]
                        }
                    })
                    show()
                }
            }
        } else if (data == AppConfig.LEVEL) {
            // buildLevels refills and returns the same levels list, so the picker's items and
            // levels[index] in the callback agree.
            if (buildLevels().isNotEmpty()) {
                SinglePicker(this, buildLevels()).apply {
                    setCanceledOnTouchOutside(true)
                    setSelectedIndex(selected_levels)
                    setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
                        override fun onItemPicked(index: Int, item: String?) {
                            selected_levels = index
                            // tv_level gets the full label, which submitPut compares with
                            // levels[selected_levels] to decide whether the pick is used.
                            tv_level.text = levels[index]
                        }
                    })
                    show()
                }
            }
        } else if (data == AppConfig.COUNTRY) {
            showSelect()
        } else if (data == AppConfig.BIRTH) {//出生日期
            // Built once with the shared range and starting date and reused on later taps; the
            // callback writes the formatted date and sets the text color to #333333.
            if (birthPicker != null) {
                birthPicker?.show()
            } else {
                var pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {  //选中事件回调
                        tv_birth.text = DateUtils.dateFormat.format(date)
                        tv_birth.setTextColor(Color.parseColor("#333333"))
                    }
                })
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                        .setContentTextSize(20)
                        .setTitleSize(16)
                        .setOutSideCancelable(true)
                        .isCyclic(false)//是否循环滚动
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setTitleBgColor(-0x1)//标题背景颜色
                        .setBgColor(-0x1)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTextColorOut(Color.parseColor("#666666"))
                        .isCenterLabel(true)
                        .build()

                birthPicker = pvTime
                birthPicker?.show()

            }
        } else if (data == AppConfig.TIME) {
            // Same lazy build as the production-date picker, with the same range and starting
            // date, writing into tv_cometime.
            if (cometimePicker != null) {
                cometimePicker?.show()
            } else {
                var pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->   //选中事件回调
                    tv_cometime.text = DateUtils.dateFormat.format(date)
                    tv_cometime.setTextColor(Color.parseColor("#333333"))
                })
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                        .setContentTextSize(20)
                        .setTitleSize(16)
                        .setOutSideCancelable(true)
                        .isCyclic(false)//是否循环滚动
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setTitleBgColor(-0x1)//标题背景颜色
                        .setBgColor(-0x1)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTextColorOut(Color.parseColor("#666666"))
                        .isCenterLabel(true)
                        .build()
                cometimePicker = pvTime
                cometimePicker?.show()
            }
        }
    }

    private fun showSelect() {
        // Nothing opens when the asset gave no countries; the popup is created once and reports
        // picks and filter text to onBackData.
        if (sortList.isNotEmpty()) {
            if (countryPopup == null) {
                countryPopup = CountryPopup(this, sortList, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            countryPopup?.callback = this
            countryPopup?.backgroundAlpha(0.5f)//设置屏幕透明度
            countryPopup?.showAtLocation(llyt_root, Gravity.BOTTOM, 0, 0)
        }
    }

    private fun buildLevels(): MutableList<String> {
        // Cleared first so repeated calls keep exactly three entries instead of growing.
        levels.clear()
        levels.add("A级")
        levels.add("B级")
        levels.add("C级")
        return levels
    }

    private fun initDate() {
        // 720 days ahead: 720 × 86,400,000 ms = 62,208,000,000 ms added to now gives the latest
        // selectable day.
        var endnian = System.currentTimeMillis() + 720L * 24 * 60 * 60 * 1000
        var instance = Calendar.getInstance()
        instance.timeInMillis = endnian
        var year = instance.get(Calendar.YEAR)
        var month = instance.get(Calendar.MONTH)
        var day = instance.get(Calendar.DAY_OF_MONTH)
        // Calendar months are zero-based, so the month argument 1 means the second month; the time
        // of day stays as at creation.
        startDate.set(2019, 1, 1)
        endDate.set(year, month, day)
        selectedDate = DateUtils.getSysCalendar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Camera result: the image is already in the file at photoPath, written via
            // EXTRA_OUTPUT, and the returned intent is not used.
            if (requestCode == 1) {
                val bmOptions = BitmapFactory.Options()
                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                bmOptions.inSampleSize = 10
                handleImageUri(Uri.fromFile(File(photoPath!!)))
            } else if (requestCode == 2) {
                // With no returned intent there is nothing to handle.
                if (null == data) {
                    return
                }
                // A URI without an authority is skipped; otherwise the DATA column must exist on a
                // first row before the URI is passed on, and the cursor is closed on every path.
                val uri = data.data!!
                if (!TextUtils.isEmpty(uri.authority)) {
                    var cursor: Cursor?=null
                    cursor = contentResolver?.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                    if (null == cursor) {
                        return
                    }
                    val hasRow = cursor.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (!hasRow || columnIndex < 0) {
                        cursor.close()
                        return
                    }
                    val imgPath = cursor.getString(columnIndex)
                    val bmOptions = BitmapFactory.Options()

                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                    bmOptions.inSampleSize = 10

                    cursor.close()
                    handleImageUri(uri)
                }
            }
        }
    }

    /**
     * Callback from CountryPopup: flag 39315 carries a chosen country name, shown and used for the
     * flag image; flag 39316 carries search text for filtering the list.
     */
    override fun onBackData(flag: Int, `object`: Any?) {
        when (flag) {
            39315 -> {
                countrycode = `object` as String
                tv_country.text = countrycode
                ImageLoader.loadImageSmall(img, "http://cdn.trade.example/media/gq/$countrycode.gif")
            }
            39316 -> {
                val filterString = `object` as String
                filterSorts(filterString)
            }
        }
    }

    private fun handleImageUri(uri: Uri?) {

        // The !! needs a non-null URI; both callers in onActivityResult pass one.
        val path = FileUtils.getRealFilePathFromUri(this, uri!!)
        // Both lists are cleared so each pick replaces the previous image instead of queueing
        // behind it.
        if (mediaList.size != 0)
            mediaList.clear()
        if (compressImages.size != 0)
            compressImages.clear()
        mediaList.add(path)
        compressImgAll()
    }

    @SuppressLint("CheckResult")
    private fun compressImgAll() {
        if (mediaList.isNotEmpty()) {
            // Luban compresses on the IO scheduler and the result is handled on the main thread,
            // where views may be touched; errors are only printed.
            Flowable.just<List<String>>(mediaList)
                    .observeOn(Schedulers.io()) // 子线程中完成压缩
                    .map<List<File>> { paths -> Luban.with(this).load(paths).get() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ files ->
                        for (file in files) {
                            compressImages.add(file.path)
                        }
                        if (compressImages.isNotEmpty()) {
                            // The first compressed file goes to whichever slot flag is set; with
                            // neither set it stays only in compressImages.
                            if (isQuarantine) {
                                quarantineImage = File(compressImages[0])
                                val bitmap = BitmapFactory.decodeFile(compressImages[0])
                                img_quarantine.setImageBitmap(bitmap)
                                img_quarantine.layoutParams.width = 700
                                img_quarantine.layoutParams.height = 420
                            } else if (isClearance) {
                                clearanceImage = File(compressImages[0])
                                val bitmap = BitmapFactory.decodeFile(compressImages[0])
                                img_clearance.setImageBitmap(bitmap)
                                img_clearance.layoutParams.width = 700
                                img_clearance.layoutParams.height = 420
                            }
                        }
                    }, { e -> e.printStackTrace() })
        }
    }

    private fun filterSorts(filterString: String?) {
        val filterList = ArrayList<SortBean>()
        for (sortBean in sortList) {
            // Case-insensitive substring match; a null filter or a null name adds nothing, so a
            // null filter yields an empty list.
            if (filterString != null) {
                if (sortBean.name?.contains(filterString, true) == true) {
                    filterList.add(sortBean)
                }
            }
        }
        countryPopup?.setFilterDatas(filterList)
    }

    /**
     * Appends into sortList and returns that same list; a parse error keeps the entries read
     * before it.
     */
    fun parseData(result: String): MutableList<SortBean> { //Gson 解析
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0..(data.length() - 1)) {
                val jsonObject = data.optJSONObject(i)
                val entity = gson.fromJson(jsonObject.toString(), SortBean::class.java)
                sortList.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sortList
    }

    private fun getFileUri(context: Context?, file: File?): Uri? {
        if (context == null || file == null) {
            return null
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context.applicationContext, "com.tty.fish.fileprovider", file)
        } else Uri.fromFile(file)
    }
}
