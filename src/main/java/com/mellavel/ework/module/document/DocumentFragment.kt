/*
 * Shows the signed-in user's document list and runs each action on it: row-level rename, delete,
 * share, single selection and opening in CheckFileFragment, plus an add dialog that creates blank
 * documents, opens import screens or picks a local file. Most actions pass through loginAndVip,
 * which ensures login and member status before it calls back with true. The list comes from
 * DocumentViewModel through the paged adapter and is reloaded with onRefresh after successful
 * changes and on every resume. A picked local file is copied into filesDir, checked for type and
 * size, then sent through postUpload, and success is announced with a ChangeTabEvent.
 */
package com.mellavel.ework.module.document

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mellavel.ework.BR
import com.mellavel.ework.R
import com.mellavel.ework.data.bean.DocumentInfoWrap
import com.mellavel.ework.data.event.ChangeTabEvent
import com.mellavel.ework.databinding.DeleteDialogLayoutBinding
import com.mellavel.ework.databinding.DocumentDialogAddBinding
import com.mellavel.ework.databinding.FragmentDocumentBinding
import com.mellavel.ework.databinding.RenameDialogLayoutBinding
import com.mellavel.ework.databinding.ShareDialogLayoutBinding
import com.mellavel.ework.module.base.MYBaseListFragment
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment
import com.mellavel.ework.module.home_page.qq_course.QQCourseFragment
import com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.util.FileChooseUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.arch.stateview.StateView
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.DeviceUtil
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.plugin.ISharePlugin
import com.welsalia.common.util.AdOptionUtil
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.rainy.dialog.bindDialog
import com.rainy.dialog.bottomDialog
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * List fragment whose rows come from DocumentViewModel through mAdapter. Taps on a row arrive in
 * onItemClick together with the tapped view, so one handler serves every button on the row.
 */
class DocumentFragment :
    MYBaseListFragment<FragmentDocumentBinding, DocumentViewModel, DocumentInfoWrap>() {
    override fun isSupportToolbar(): Boolean = false

    /**
     * Binds each item_document row to the viewModel and onItemClickListener binding variables,
     * which is how the row buttons reach onItemClick.
     */
    override val mAdapter: CommonAdapter<DocumentInfoWrap> =
        createPageAdapter<DocumentInfoWrap>(BR.viewModel, R.layout.item_document, BR.onItemClickListener)

    override val mViewModel: DocumentViewModel by viewModel()

    /**
     * Dispatches on the tapped view's id. Each branch first goes through loginAndVip and acts only
     * when it reports true, so a user sent to the member screen gets no action.
     */
    override fun onItemClick(view: View, item: DocumentInfoWrap, position: Int) {
        when (view.id) {
            R.id.document_id_rename -> {
                loginAndVip(this) {
                    if (it) onClickRename(item)
                }
            }
            R.id.document_id_delete -> {
                loginAndVip(this) {
                    if (it) onClickDelete(item)
                }
            }
            R.id.document_id_share -> {
                loginAndVip(this) {
                    if (it) {
                        // A document without a download URL has nothing to copy or share.
                        item.document.url?.let { url ->
                            DeviceUtil.copyToClipboard(url, requireContext())
                            toast(this, "已复制文件下载链接")
                            // The copy happens before the sheet opens, so the link stays on the
                            // clipboard even if the sheet is dismissed.
                            onClickShare(url)
                        }
                    }
                }
            }
            R.id.document_id_more -> {
                loginAndVip(this) {
                    if (it) {
                        // Selection works as a single-choice toggle. Tapping an unselected item
                        // clears the flag on every loaded wrap and then sets it on this one, while
                        // tapping a selected item only clears it. For example, with item 2
                        // selected, tapping item 5 leaves only item 5 selected.
                        if (!item.select.get()) {
                            // map is used only for its side effect. If the list is null nothing is
                            // cleared, but the tapped item is still selected.
                            mViewModel.mDocumentInfoWrapList?.map { it.select.set(false) }
                            item.select.set(true)
                        } else {
                            item.select.set(false)
                        }
                    }
                }
            }
            else -> {
                loginAndVip(this) {
                    if (it) {
                        // Opening a document clears its selection first. The token, type and id
                        // are force-unwrapped, so missing user info or a missing field throws here
                        // instead of opening the viewer.
                        item.select.set(false)

                        CheckFileFragment.start(
                            this,
                            AhzyLib.getUserInfo(requireContext())!!.token!!,
                            item.document.type!!,
                            item.document.id!!.toString()
                        )
                    }
                }
            }


        }

    }

    /**
     * Binds the view model and this page to the layout, starts the first fetch, then hooks up the
     * pieces that depend on the lifecycle.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this
        mViewModel.onFetchData()
        mViewBinding.lifecycleOwner = this
        mToolBar?.title = ""
        // Light mode turns the status bar icons dark for this screen.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The login observer is added to the lifecycle only here. Every executeAfterLogin call in
        // this class passes it, so those click paths depend on this step having run.
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
        // The observer lives as long as this view. When login is needed the empty state is shown
        // after a 200 ms delay.
        mViewModel.oIsNeedLogin.observe(viewLifecycleOwner) {
            if (it) {
                mViewModel.execute {
                    delay(200)
                    mViewModel.setStateEmpty()
                }
            }
        }

    }

    fun onClickBack() {
        onToolbarBackPress()
    }


    /**
     * Called from the layout. The new type is written before onRefresh, so a refresh that reads
     * oTemplateType uses it.
     */
    fun onClickChange(type: String) {
        mViewModel.oTemplateType.value = type
        mViewModel.onRefresh()

    }


    /**
     * Supplies the empty layout that setStateEmpty shows when the login observer in
     * onActivityCreated fires.
     */
    override fun getStateViewBuilder(): StateView.Builder {
        return super.getStateViewBuilder().apply {
            layoutEmptyId = R.layout.empty_layout

        }
    }


    /**
     * =====================会员处理=======================================================================================================================================
     */
    val mLoginResultLauncherLifecycleObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }
    val mVipResultLauncherLifecycleObserver by lazy { AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    /**
     * Calls callBack(true) only when the user is logged in and is either a member or the app is
     * auditing. Otherwise it opens MemberFragment from any and reports false. A logged-out user
     * goes through login first, and successBlock applies the same checks; if successBlock never
     * runs, neither does the callback. For example, a logged-in non-member while the app is not
     * auditing reaches the third branch and gets false.
     */
    fun loginAndVip(any: Any, callBack: (isDetained: Boolean) -> Unit) {
        if (!AhzyLib.userIsLogin(requireContext())) {
            AhzyLoginActivity.executeAfterLogin(
                mLoginResultLauncherLifecycleObserver,
                requireContext(),
                successBlock = {
                    if (!AhzyLib.userIsVip(requireContext()) && !AdOptionUtil.appIsAuditing()) {
                        MemberFragment.start(any)
                        callBack(false)
                    } else {
                        callBack(true)
                    }
                })


        } else if (AdOptionUtil.appIsAuditing()) {
            callBack(true)
        } else if (!AhzyLib.userIsVip(requireContext())) {
            MemberFragment.start(any)
            callBack(false)

        } else {
            callBack(true)
        }

    }


    /**
     * Shows a full-screen add dialog. The two import buttons and the local-file button need only
     * login, while the three blank-document buttons go through loginAndVip.
     */
    fun onClickAdd() {

        bindDialog<DocumentDialogAddBinding> {
            setLayout(R.layout.document_dialog_add)
            setWidthScale(1f)
            setHeightScale(1f)
            setDimAmount(0.7f)
            setCanceledOnTouchOutside(true)

            // All button handlers are wired inside action, where the binding and the possibly null
            // dialog are both available.
            action { binding, dialog ->

                binding.documentDialogCancel.setOnClickListener {
                    dialog?.cancel()
                }

                // When the user is logged out, the import screen opens and the dialog closes only
                // after login succeeds. Otherwise both happen at once.
                binding.documentDialogQqAdd.setOnClickListener {
                    if (!AhzyLib.userIsLogin(requireContext())) {
                        AhzyLoginActivity.executeAfterLogin(
                            mLoginResultLauncherLifecycleObserver,
                            requireContext(),
                            successBlock = {
                                QQCourseFragment.start(this@DocumentFragment)
                                dialog?.cancel()
                            })
                    } else {
                        QQCourseFragment.start(this@DocumentFragment)
                        dialog?.cancel()
                    }
                }

                binding.documentDialogWechatAdd.setOnClickListener {
                    if (!AhzyLib.userIsLogin(requireContext())) {
                        AhzyLoginActivity.executeAfterLogin(
                            mLoginResultLauncherLifecycleObserver,
                            requireContext(),
                            successBlock = {
                                WechatCourseFragment.start(this@DocumentFragment)
                                dialog?.cancel()
                            })
                    } else {
                        WechatCourseFragment.start(this@DocumentFragment)
                        dialog?.cancel()
                    }
                }
                // Creates a blank document of type w through postBlank. The callback receives the
                // new id or -1; it opens the viewer only for a real id and closes the dialog in
                // both cases.
                binding.documentDialogWAdd.setOnClickListener {
                    loginAndVip(this@DocumentFragment) {
                        if (it) {
                            mViewModel.postBlank(
                                "w"
                            ) {
                                if (it != -1) {
                                    CheckFileFragment.start(
                                        this@DocumentFragment,
                                        AhzyLib.getUserInfo(this@DocumentFragment.requireContext())!!.token!!,
                                        "w",
                                        it.toString()
                                    )
                                }

                                dialog?.cancel()
                            }

                        }
                    }
                }
                // Same flow as the w button with type p. The type string given to postBlank and
                // the one given to CheckFileFragment must match.
                binding.documentDialogPAdd.setOnClickListener {
                    loginAndVip(this@DocumentFragment) {
                        if (it) {
                            mViewModel.postBlank(
                                "p"
                            ) {
                                if (it != -1) {
                                    CheckFileFragment.start(
                                        this@DocumentFragment,
                                        AhzyLib.getUserInfo(this@DocumentFragment.requireContext())!!.token!!,
                                        "p",
                                        it.toString()
                                    )
                                }
                                dialog?.cancel()
                            }

                        }
                    }
                }
                // Same flow again with type s.
                binding.documentDialogXAdd.setOnClickListener {
                    loginAndVip(this@DocumentFragment) {
                        if (it) {
                            mViewModel.postBlank(
                                "s"
                            ) {
                                if (it != -1) {
                                    CheckFileFragment.start(
                                        this@DocumentFragment,
                                        AhzyLib.getUserInfo(this@DocumentFragment.requireContext())!!.token!!,
                                        "s",
                                        it.toString()
                                    )
                                }
                                dialog?.cancel()
                            }


                        }
                    }
                }
                // A local file needs only login. performFileSearch starts the picker, and its
                // result comes back in onActivityResult.
                binding.documentDialogLocalAdd.setOnClickListener {
                    if (!AhzyLib.userIsLogin(requireContext())) {
                        AhzyLoginActivity.executeAfterLogin(
                            mLoginResultLauncherLifecycleObserver,
                            requireContext(),
                            successBlock = {
                                performFileSearch()
                                dialog?.cancel()
                            })
                    } else {
                        performFileSearch()
                        dialog?.cancel()
                    }
                }
            }

        }.show(this@DocumentFragment)

    }

    /**
     * Bottom sheet that shares url as an H5 link with a fixed title and description. Each button
     * passes its own SharePlatform and then closes the sheet.
     */
    fun onClickShare(url: String) {

        bottomDialog<ShareDialogLayoutBinding> {
            setLayout(R.layout.share_dialog_layout)
            setCanceledOnTouchOutside(true)
            setWidthScale(1f)
            setDimAmount(0.7f)
            action { binding, dialog ->
                binding.shareQq.setOnClickListener {
                    AhzyLib.shareH5(
                        requireActivity(),
                        url,
                        "文件分享",
                        "分享你的文件",
                        null,
                        ISharePlugin.SharePlatform.Qq
                    )

                    dialog?.cancel()
                }

                binding.shareWechat.setOnClickListener {
                    AhzyLib.shareH5(
                        requireActivity(),
                        url,
                        "文件分享",
                        "分享你的文件",
                        null,
                        ISharePlugin.SharePlatform.WeChat
                    )

                    dialog?.cancel()
                }


            }
        }.show(this)


    }

    /**
     * Confirmation dialog for deleting item. Only a result of 200 counts as success and triggers a
     * reload; any other code clears the selection and shows a failure toast.
     */
    fun onClickDelete(item: DocumentInfoWrap) {

        bindDialog<DeleteDialogLayoutBinding> {
            setLayout(R.layout.delete_dialog_layout)
            setCanceledOnTouchOutside(true)
            setWidthScale(1f)
            setDimAmount(0.7f)

            action { binding, dialog ->

                binding.dialogClose.setOnClickListener {
                    // Closing without deleting also drops the row's selection.
                    dialog?.cancel()
                    item.select.set(false)
                }

                binding.dialogNotarize.setOnClickListener {
                    mViewModel.deleteFile(item.document.id!!)
                    {
                        if (it == 200) {
                            toast(this@DocumentFragment, "删除成功")
                            mViewModel.onRefresh()

                        } else {
                            item.select.set(false)
                            toast(this@DocumentFragment, "删除失败")
                        }
                    }
                    // The dialog closes right after the request is sent, before the callback runs,
                    // so the outcome is reported only by toast.
                    dialog?.cancel()
                }

            }
        }.show(this)


    }

    /**
     * Removes every character outside ASCII letters, digits and the CJK range U+4E00 to U+9FA5,
     * then trims characters at or below space from both ends. For example, "a b!" becomes "ab".
     */
    fun stringFilter(str: String?): String? {
        val regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"
        val p: Pattern = Pattern.compile(regEx)
        val m: Matcher = p.matcher(str)
        return m.replaceAll("").trim { it <= ' ' }
    }


    fun onClickRename(item: DocumentInfoWrap) {

        bindDialog<RenameDialogLayoutBinding> {
            setLayout(R.layout.rename_dialog_layout)
            setCanceledOnTouchOutside(true)
            setDimAmount(0.7f)
            action { binding, dialog ->

                binding.dialogClose.setOnClickListener {
                    item.select.set(false)
                    dialog?.cancel()
                }

                binding.dialogNotarize.setOnClickListener {

                    val inputText: String = binding.simulatorNameEt.text.toString()
                    val manageText = stringFilter(inputText)

                    // A name is accepted only when filtering leaves it unchanged and it is not
                    // empty. For example, "report 1" loses its space, no longer matches, and is
                    // rejected.
                    if (inputText != manageText || inputText.isEmpty()) {
                        item.select.set(false)
                        toast(this, "不能输入非法字符！")
                    } else {
                        // The raw input is sent; at this point it equals the filtered text.
                        mViewModel.renameFile(item.document.id!!, inputText)
                        {
                            if (it == 200) {
                                toast(this@DocumentFragment, "重命名成功")
                                mViewModel.onRefresh()
                            } else {
                                item.select.set(false)
                                toast(this@DocumentFragment, "重命名失败")
                            }
                        }
                    }

                    // The dialog closes in every case, including after a rejected name.
                    dialog?.cancel()
                }

            }
        }.show(this)


    }


    companion object {
        /**
         * Opens this fragment through IntentStarter from whatever caller object it is given.
         */
        fun start(any: Any) {
            return IntentStarter.create(any).startFragment(DocumentFragment::class.java)
        }

        fun getInstance(fragmentManager: FragmentManager): Fragment {
            // The app's class loader is passed to the fragment factory, and an empty arguments
            // bundle is attached to the new instance.
            return fragmentManager.fragmentFactory.instantiate(
                DocumentFragment::class.java.classLoader!!,
                DocumentFragment::class.java.name
            )
                .apply {
                    arguments = Bundle()
                }
        }
    }


    /**
     * =====================文件选择=========================================
     */
    val READ_REQUEST_CODE = 42

    /**
     * Both storage permissions are checked and requested as one set.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * When the permissions are already held, the picker opens with ACTION_OPEN_DOCUMENT; right
     * after a fresh grant it uses ACTION_GET_CONTENT instead. Both paths use READ_REQUEST_CODE, so
     * onActivityResult treats them the same way.
     */
    fun performFileSearch() {

        if (PermissionsUtil.hasPermission(requireContext(), *PERMISSIONS)) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                // Filter to only show results that can be "opened", such as a
                // file (as opposed to a list of contacts or timezones)
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }

            // The result of the SAF Intent is handled in onActivityResult.
            startActivityForResult(intent, READ_REQUEST_CODE)
        } else {
            // 权限未被授予
            // 请使用PermissionsUtil.requestPermission()向用户申请权限

            PermissionsUtil.requestPermission(
                requireContext(),
                object : PermissionListener {
                    override fun permissionGranted(@NonNull permissions: Array<String>) {
                        // 获取权限成功后，打开文件管理器
                        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                            type = "*/*"
                            addCategory(Intent.CATEGORY_OPENABLE)
                        }
                        startActivityForResult(intent, READ_REQUEST_CODE)
                    }

                    // A denial only shows a toast and opens no picker.
                    override fun permissionDenied(@NonNull permissions: Array<String>) {
                        toast(this@DocumentFragment, "未获得权限,获取文件")

                    }
                },
                PERMISSIONS, false, null
            )
        }
    }


    /**
     * Handles the picked document in a fixed order: resolve its name and open its stream, copy it
     * into filesDir inside runCatching, close the stream, classify it by extension, enforce the
     * size limit, and upload it. Other request codes and cancelled picks are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The document selected by the user won't be returned in the intent.
            // Instead, a URI to that document will be contained in the return intent
            // provided to this method as a parameter.
            // Pull that URI using resultData.getData().
            val uri = resultData?.data
            val filePath = FileChooseUtil.getPath(requireContext(), uri)

            val contentResolver: ContentResolver = requireContext().contentResolver
            val inputStream = contentResolver.openInputStream(uri!!)

            // The cache file is the picked document's name, as FileChooseUtil returns it, under
            // filesDir.
            val cacheFile = File(requireContext().filesDir, filePath)


            val result: Result<Unit?> = runCatching {

                // The picked name is resolved under filesDir and only kept when its canonical path
                // lies strictly below it, so a name holding "../" segments cannot write outside
                // the app's files directory; a failure here lands in the Result, is logged and
                // shown.
                require(isInsideFolder(cacheFile, requireContext().filesDir)) {
                    "File path is outside of the files directory: $filePath"
                }

                // FileOutputStream creates or truncates cacheFile, so picking a file with the same
                // name again overwrites the earlier copy.
                val fs = FileOutputStream(cacheFile)
                val arrB = ByteArray(4096) //这个长度可以随意设置

                var n = 0
                // use closes fs even when a read or write throws; the exception then ends up in
                // result.
                fs.use {
                    // Copies in 4096-byte chunks until read returns -1 or 0. A 10,000-byte file
                    // takes three reads that write 4096, 4096 and 1808 bytes.
                    while ((inputStream!!.read(arrB).also {
                            n = it
                        }) > 0) {
                        fs.write(arrB, 0, n)
                    }
                }
            }
            // The input stream is closed whether the copy worked or not.
            inputStream?.close()
            // Only a successful copy is classified and uploaded; a failed copy skips straight to
            // the logging below.
            if (result.isSuccess) {

                // The type comes from the file name's extension via getMimeType. An unknown
                // extension gives null, which becomes an empty string and maps to e.
                var type = getType(getMimeType(cacheFile) ?: "")
                if (type == "e") {
                    toast(this, "文件打开失败!")
                } else {
                    // The limit is 1024 * 1024 * 100 = 104,857,600 bytes. Because the check is
                    // strictly greater, a file of exactly that size still passes.
                    if (cacheFile.length() > 1024 * 1024 * 100) {
                        toast(this, "文件不可大于100M!")
                    } else {
                        // postUpload reports -1 on failure. Any other value posts
                        // ChangeTabEvent(1) to subscribers of the default EventBus.
                        mViewModel.postUpload(
                            cacheFile, type!!
                        ) {
                            if (it != -1) {
                                //通知切换标签页
                                EventBus.getDefault().post(ChangeTabEvent(1))
                            } else {

                                toast(this, "文件打开失败!")
                            }
                        }

                    }
                }
            }
            // Any exception from the path check, the stream or the copy is logged with TAG and
            // shown with the same failure toast used for unsupported types.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                Log.e(TAG, "onActivityResult: $exception")
                toast(this, "文件打开失败!")
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symlinks before the comparison. Appending the
     * separator stops a sibling folder whose name starts with the same text from matching, and the
     * folder itself does not count as inside.
     */
    private fun isInsideFolder(file: File, folder: File): Boolean {
        val folderPath = folder.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(folderPath + File.separator)
    }

    /**
     * Looks up the MIME type from the file name alone using the JDK's file name map. The contents
     * are not read, and null means the extension is not known to the map.
     */
    fun getMimeType(file: File): String? {

        val fileNameMap = URLConnection.getFileNameMap()

        return fileNameMap.getContentTypeFor(file.name)

    }

    /**
     * Maps a MIME type to the one-letter type used for upload and for the viewer. Both the older
     * and the newer type of each format give the same letter; for example,
     * application/vnd.ms-excel and the spreadsheetml type both give s. Anything else, including an
     * empty string, gives e, which onActivityResult rejects.
     */
    fun getType(mimeType: String): String? {
        return when (mimeType) {
            "application/msword" -> "w"
            "application/pdf" -> "f"
            "application/vnd.ms-powerpoint" -> "p"
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> "p"
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> "p"
            "application/vnd.ms-excel" -> "s"
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "s"
            "application/x-excel" -> "s"
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "w"
            else -> "e"
        }
    }


    /**
     * Fetches the list again each time the screen returns to the front, in addition to the
     * onFetchData call made when the view is created.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.onRefresh()

    }


}
