/*
 * Lets the user write feedback text, attach up to three images and submit them through the
 * presenter. Images come from the camera (request 1, then a crop step as request 3) or from the
 * gallery picker (request 4129), and both routes end in compressImages. That method puts the
 * chosen paths into imagePaths, which the grid adapter shows at once, and fills compressedPaths
 * later on the main thread, which is what submission sends. currentPhotoPath must survive a
 * recreation between takePhoto and the camera result, so it is saved and restored through the
 * instance state.
 */
package com.valdato.moduleuser.feedback.feedbackfragment.view

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction
import com.previewlibrary.GPreviewBuilder
import com.valdato.modulecommon.entity.ImageViewInfo
import com.valdato.modulecommon.mvp.BaseMvpFragment
import com.valdato.modulecommon.ui.dialog.SelectedImageDialog
import com.valdato.modulecommon.widget.clearedit.ClearEditText
import com.valdato.modulecommon.widget.imagepicker.activity.ImagePickerImagePickerActivity
import com.valdato.moduleuser.R
import com.valdato.moduleuser.approve.ClipImageActivity
import com.valdato.moduleuser.feedback.ImagePickerLoader
import app.util.clickRepeatN
import app.util.textWatcher
import app.util.StringUtils
import app.util.FileUtils
import app.media.picker.ImagePicker
import feedback.submit.FeedbackSubmitModel
import feedback.submit.FeedbackSubmitPresenter
import feedback.submit.FeedbackSubmitView
import feedback.submit.presenter.FeedbackSubmitPresenterImpl
import feedback.image.FeedbackImageAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FeedBackFragment :
    BaseMvpFragment<FeedbackSubmitView, FeedbackSubmitModel, FeedbackSubmitPresenter>(),
    FeedbackSubmitView {

    private var adapter: FeedbackImageAdapter? = null
    private var currentPhotoPath: String? = null

    /**
     * Each clipped camera photo is appended here and the whole list is passed to compressImages,
     * so camera shots add up across several takes.
     */
    private var pickedImagePaths = ArrayList<String>()

    private val maxLength: Int = 100
    /**
     * Filled only when a compression run finishes. A submit before that sends whatever the
     * previous run left, or an empty list.
     */
    private val compressedPaths = ArrayList<String>()
    /**
     * The same list object is handed to the adapter and to the picker, so clearing and refilling
     * it in place keeps both in step.
     */
    private val imagePaths = ArrayList<String>()

    override var mPresenter: FeedbackSubmitPresenter = FeedbackSubmitPresenterImpl()

    override fun getContentLayoutId(): Int {
        return R.layout.feedback_fragment
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Restores the path written in onSaveInstanceState, so a camera result that arrives after
        // recreation still finds its file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        adapter = FeedbackImageAdapter(activity,imagePaths)
        requireView().findViewById<GridView>(R.id.grid_image).adapter = adapter
        // A tap on the grid's last child opens the preview when three paths are held, and the
        // source dialog otherwise. A tap on any other child opens the preview at that position.
        requireView().findViewById<GridView>(R.id.grid_image).setOnItemClickListener { parent, view, position, id ->
            if (position == parent.childCount - 1) {
                if(imagePaths.size == 3){
                    val list: MutableList<ImageViewInfo> = ArrayList()
                    imagePaths.forEach {
                        list.add(ImageViewInfo(it))
                    }
                    // Run before the preview starts so the preview has start bounds for the
                    // entries from the tapped position onward.
                    setImageBounds(view, position, list)
                    if (list.isNotEmpty()) {
                        GPreviewBuilder.from(this).setData(list).setCurrentIndex(position)
                            .setSingleShowType(true).setSingleFling(true).setDrag(true, 10.5f)
                            .setType(GPreviewBuilder.IndicatorType.Number).start()
                    }
                }else{
                    val dialog = SelectedImageDialog()
                    val ft = activity?.supportFragmentManager?.beginTransaction()
                    ft?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // Dialog type 1 takes a photo, type 2 opens the gallery picker, and type 3
                    // only closes the dialog.
                    dialog.setOnCallShareListener { type ->
                        when (type) {
                            1 -> {
                                //拍照
                                takePhoto()
                                dialog.dismiss()
                            }
                            2 -> {
                                //选择相册
                                val picker = ImagePicker.getInstance()
                                    .setTitle("图片选择器")
                                    .showCamera(true)
                                    .showImage(true)
                                    .showVideo(false)
                                    .setSingleType(true)
                                    .setMaxCount(3)
                                // The current paths are passed in as the picker's preselection.
                                // Its result under "selectItems" then replaces imagePaths rather
                                // than adding to it.
                                picker.setImagePaths(imagePaths)
                                    .setImageLoader(ImagePickerLoader(activity))
                                val intent = Intent(
                                    activity,
                                    ImagePickerImagePickerActivity::class.java
                                )
                                startActivityForResult(intent, 4129)
                                dialog.dismiss()
                            }
                            3 -> {
                                dialog.dismiss()
                            }
                        }
                    }
                    ft?.let { dialog.show(it, "image") }
                }
            } else {
                val list: MutableList<ImageViewInfo> = ArrayList()
                imagePaths.forEach {
                    list.add(ImageViewInfo(it))
                }
                setImageBounds(view, position, list)
                if (list.isNotEmpty()) {
                    GPreviewBuilder.from(this).setData(list).setCurrentIndex(position)
                        .setSingleShowType(true).setSingleFling(true).setDrag(true, 10.5f)
                        .setType(GPreviewBuilder.IndicatorType.Number).start()
                }
            }

        }

        val editContent =
            requireView().findViewById<EditText>(R.id.edit_content)
        editContent.textWatcher {
            // The three vars are shared by the two callbacks below. wordNum holds the text from
            // the latest onTextChanged, and afterTextChanged reads it.
            var wordNum: CharSequence? = null
            var selectionStart = 0
            var selectionEnd = 0
            onTextChanged { s, start, before, count ->
                wordNum = s
                if (s.isNullOrEmpty()) {
                    // An empty text leaves wordNum empty, so the length check below does not trim
                    // anything.
                    return@onTextChanged
                }
                if (s.length > 200) {
                    showMessage("最多输入100字")
                } else {
                    requireView().findViewById<TextView>(R.id.tv_num).text = "${200 - s.length}/200"
                }
            }
            afterTextChanged {
                // This rewrite of the counter comes last, so it is the count the user sees after
                // each edit.
                requireView().findViewById<TextView>(R.id.tv_num).text = "${it?.length}/$maxLength"
                selectionStart =
                    requireView().findViewById<EditText>(R.id.edit_content).selectionStart
                selectionEnd = requireView().findViewById<EditText>(R.id.edit_content).selectionEnd

                // For example, maxLength 100 and 103 characters with the cursor at 103 give excess
                // 3, delete 100..103 and put the cursor back at 100.
                if (wordNum!!.length > maxLength) {
                    val excess = wordNum!!.length - maxLength
                    // Text set in code leaves the cursor at 0, so the excess is then cut from the end.
                    val end = if (selectionEnd >= excess) selectionEnd else wordNum!!.length
                    it?.delete(end - excess, end)
                    val tempSelection = end - excess
                    requireView().findViewById<TextView>(R.id.tv_num).text = "${it?.length}/$maxLength"
                    requireView().findViewById<EditText>(R.id.edit_content)
                        .setSelection(tempSelection)
                }
            }
        }


        requireView().findViewById<TextView>(R.id.text_submint).clickRepeatN(3000){
            val stringPhone = requireView().findViewById<EditText>(R.id.edit_content).text.toString()

            // The trim drops every character up to a space, so content of only blanks or control
            // characters counts as empty and stops the submit.
            if(StringUtils.isEmpty(stringPhone.trim { it <= ' ' }))
            {
                showMessage("请输入反馈内容")
                return@clickRepeatN
            }
            if(mPresenter!=null)
            {
             // Sends the compressed paths, the title as typed, and the content trimmed of
             // surrounding whitespace.
             mPresenter.submitFeedback(compressedPaths,requireView().findViewById<ClearEditText>(R.id.edit_title).text.toString(),requireView().findViewById<EditText>(R.id.edit_content).text.toString().trim())
            }

        }
    }

    @SuppressLint("Recycle")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed result in any of the three requests leaves all lists as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//拍照
                val bitmapOptions = BitmapFactory.Options()
                bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                bitmapOptions.inSampleSize = 10 //图片长宽都为原来的1/10 变为原来的1/100

                // The camera writes to the file named in takePhoto, so the path is read back from
                // the field rather than from data.
                val file = File(currentPhotoPath)
                val currentPath = Uri.fromFile(file)
                startClipImage(currentPath)
            } else if (requestCode == 3) {
                data?.let {
                    handlePickedImage(data)
                }
            } else if (requestCode == 4129) {
                //保存结果集
                val selectedPaths: ArrayList<String>? = data?.getStringArrayListExtra("selectItems")
                if (selectedPaths  != null && selectedPaths.isNotEmpty()) {
                    compressImages(selectedPaths )
                }
            }
        }
    }

    //CallBack to updateview

    override fun onSuccessSubmitFeedback(data: String?) {
        showMessage("提交成功")
        // Finishing the activity closes the whole feedback screen, the reply list included, after
        // a successful submit.
        activity?.finish()
    }


    @SuppressLint("SimpleDateFormat")
    private fun takePhoto() {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("yyyyMMddHHmmss")
        // The name has one-second resolution, so two shots in the same second write to the same
        // file.
        currentPhotoPath =
            Environment.getExternalStorageDirectory().toString() + "/" + sdf.format(date) + ".jpg"
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val out = File(currentPhotoPath)
        val uri = getFileUri(activity, out)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, 1)
    }

    /**
     * From Android N on, a content Uri from FileProvider is returned instead of a file Uri. A null
     * context or file yields null, which is then put as the camera output.
     */
    private fun getFileUri(context: Context?, file: File?): Uri? {
        return if (context != null && file != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(context.applicationContext, "com.tty.fish.fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
        } else null
    }

    private fun startClipImage(uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent = Intent(activity, ClipImageActivity::class.java)
        // The crop result comes back as request 3, which onActivityResult sends to
        // handlePickedImage.
        intent.putExtra("type", 1)
        intent.data = uri
        startActivityForResult(intent, 3)
    }

    private fun handlePickedImage(data: Intent) {
        // A result without a data Uri is ignored and adds no path.
        val uri = data.data ?: return
        val filePath = FileUtils.getRealFilePathFromUri(activity, uri)
        pickedImagePaths.add(filePath)
        this.compressImages(pickedImagePaths)
    }

    @SuppressLint("CheckResult")
    private fun compressImages(selectedPaths: ArrayList<String>?) {
        // Null or empty input returns before imagePaths is touched, so the grid keeps its current
        // images.
        if (selectedPaths == null || selectedPaths.isEmpty()) {
            return
        }
        imagePaths.clear()
        imagePaths.addAll(selectedPaths)
        // Luban's get() runs on the io thread, and the result is handled on the main thread.
        // Meanwhile the adapter is notified right away with the uncompressed paths.
        Flowable.just(selectedPaths).observeOn(Schedulers.io())
            .map { list -> Luban.with(activity).load(list).get() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                compressedPaths.clear()
                for (file in files) {
                    // The cap applies per run, so only the first three files are kept.
                    if (compressedPaths.size < 3) {
                        compressedPaths.add(file.path)
                    }
                }
            }, { error -> error.printStackTrace() })
        adapter?.notifyDataSetChanged()
    }

    /**
     * Each entry from position to the end gets its own Rect, filled with the on-screen bounds of
     * image_add in the tapped cell. With three images and position 1, entries 1 and 2 share those
     * bounds, while entry 0 keeps whatever bounds it had.
     */
    private fun setImageBounds(view: View?, position: Int, imageInfo: List<ImageViewInfo>?) {
        if (imageInfo == null) {
            return
        }
        val count = imageInfo.size
        //Rect 记录着view在屏幕中的坐标
        var bounds: Rect?
        for (i in position until count) {
            //获取imageInfo中第i个图片
            bounds = Rect()
            if (view != null) {
                (view.findViewById<View>(R.id.image_add) as ImageView).getGlobalVisibleRect(bounds)
            }
            imageInfo[i].bounds = bounds
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that initView reads back.
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
