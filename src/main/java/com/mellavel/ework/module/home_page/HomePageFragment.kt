/*
 * Shows a two-column staggered grid of templates that HomePageViewModel loads, and starts three
 * kinds of action from it. Opening a template or a blank document first passes loginAndVip, which
 * asks for login and then membership. The view model then returns a document id, and
 * CheckFileFragment opens with the user's token, the type and that id. The course screens need
 * login only. Importing a file runs through the storage-permission and login checks into the
 * system document picker. onActivityResult then copies the picked file into the app's files
 * directory, checks its type and size, and uploads it. The two lazily built launcher observers are
 * added to the lifecycle in onActivityCreated, and every login and membership flow passes them on.
 */
package com.mellavel.ework.module.home_page

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mellavel.ework.BR
import com.mellavel.ework.R
import com.mellavel.ework.data.bean.Template
import com.mellavel.ework.data.event.ChangeTabEvent
import com.mellavel.ework.databinding.FragmentHomePageBinding
import com.mellavel.ework.module.base.MYBaseListFragment
import com.mellavel.ework.module.home_page.check_file.CheckFileFragment
import com.mellavel.ework.module.home_page.qq_course.QQCourseFragment
import com.mellavel.ework.module.home_page.wechat_course.WechatCourseFragment
import com.mellavel.ework.module.mine.member.MemberFragment
import com.mellavel.ework.util.FileChooseUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.createPageAdapter
import com.welsalia.base.ktx.toast
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.welsalia.common.util.AdOptionUtil
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.io.File
import java.io.FileOutputStream
import java.net.FileNameMap
import java.net.URLConnection
import org.greenrobot.eventbus.EventBus
import org.koin.android.viewmodel.ext.android.viewModel

class HomePageFragment :
    MYBaseListFragment<FragmentHomePageBinding, HomePageViewModel, Template>() {

    companion object {
        /**
         * Opens this fragment from any caller object through IntentStarter.
         */
        fun start(any: Any) {
            IntentStarter.create(any)
                .startFragment(HomePageFragment::class.java)
        }

        /**
         * Builds the fragment through the manager's FragmentFactory instead of a constructor, so
         * any custom factory set on that manager is used; the result always carries a non-null,
         * empty arguments Bundle.
         */
        fun getInstance(fragmentManager: FragmentManager): Fragment {
            return fragmentManager.fragmentFactory.instantiate(
                HomePageFragment::class.java.classLoader!!,
                HomePageFragment::class.java.name
            ).apply {
                arguments = Bundle()
            }
        }

    }

    override val mViewModel: HomePageViewModel by viewModel()

    /**
     * One adapter instance serves the whole list, inflating item_template for each Template and
     * binding the viewModel and onItemClickListener variables into every item.
     */
    override val mAdapter: CommonAdapter<Template> =
        createPageAdapter(BR.viewModel, R.layout.item_template, BR.onItemClickListener)

    /**
     * Lazy because requireActivity() throws while the fragment is detached; the first access is
     * the addObserver call in onActivityCreated, when an activity is present.
     */
    val mLoginResultLauncherLifecycleObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    val mVipResultLauncherLifecycleObserver by lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Runs only when loginAndVip reports true; the template id goes to the view model as a string,
     * and the template's own type goes to CheckFileFragment.
     */
    override fun onItemClick(view: View, template: Template, position: Int) {
        loginAndVip(this) {
            if (it) {
                mViewModel.getOpenId(template.id!!.toString()) { templateOpenId ->
                    // The server answers with the new document's id, or -1 on failure.
                    if (templateOpenId != -1) {
                        CheckFileFragment.start(
                            this,
                            AhzyLib.getUserInfo(requireContext())!!.token!!,
                            template.type!!,
                            templateOpenId.toString()
                        )
                    }
                }
            }
        }

    }

    override fun isSupportToolbar(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        // Setting the lifecycle owner lets LiveData bound in the layout refresh the views while
        // this fragment is active.
        mViewBinding.lifecycleOwner = this


        // Starts the first load of the template list as soon as the binding is in place.
        mViewModel.onFetchData()
        mToolBar?.title = ""
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Reading the lazy properties here creates both observers; adding them to the lifecycle
        // brings each up to the fragment's current state.
        lifecycle.addObserver(mLoginResultLauncherLifecycleObserver)
        lifecycle.addObserver(mVipResultLauncherLifecycleObserver)
    }

    /**
     * Same gate as onItemClick, but the document is created from the given type through postBlank
     * rather than from a template.
     */
    fun onClickBlank(type: String) {
        loginAndVip(this) {
            if (it) {
                mViewModel.postBlank(type) { templateOpenId ->
                    if (templateOpenId != -1) {
                        CheckFileFragment.start(
                            this,
                            AhzyLib.getUserInfo(requireContext())!!.token!!,
                            type,
                            templateOpenId.toString()
                        )
                    }
                }
            }
        }

    }

    /**
     * Needs login only: when logged out the course screen opens from the block given to
     * executeAfterLogin, and otherwise it opens at once.
     */
    fun onClickQQCourse() {
        if (!AhzyLib.userIsLogin(requireContext())) {
            AhzyLoginActivity.executeAfterLogin(
                mLoginResultLauncherLifecycleObserver,
                requireContext()
            ) {
                QQCourseFragment.start(this)
            }
        } else {
            QQCourseFragment.start(this)

        }
    }

    /**
     * Same login-only flow as onClickQQCourse, leading to the WeChat course screen.
     */
    fun onClickWechatCourse() {
        if (!AhzyLib.userIsLogin(requireContext())) {
            AhzyLoginActivity.executeAfterLogin(
                mLoginResultLauncherLifecycleObserver,
                requireContext()
            ) {
                WechatCourseFragment.start(this)
            }
        } else {
            WechatCourseFragment.start(this)

        }
    }

    /**
     * The callback does nothing; the visible effect is the login screen or the member screen for a
     * user who still needs them.
     */
    fun onClickVip() {
        loginAndVip(this) { }
    }

    /**
     * Reports through callBack whether the user may go on. When logged in, the auditing flag is
     * checked before membership, so while auditing even a non-member gets true. When logged out,
     * the block runs after login and passes on membership or auditing. A false result first opens
     * MemberFragment from `any`. Example: logged in, not auditing, not a member gives
     * MemberFragment, then false.
     */
    fun loginAndVip(any: Any, callBack: (Boolean) -> Unit) {
        if (!AhzyLib.userIsLogin(requireContext())) {
            AhzyLoginActivity.executeAfterLogin(
                mLoginResultLauncherLifecycleObserver,
                requireContext()
            ) {

                if (AhzyLib.userIsVip(requireContext()) || AdOptionUtil.appIsAuditing()) {
                    callBack.invoke(true)
                } else {
                    MemberFragment.start(any)
                    callBack.invoke(false)
                }

            }
        } else {
            if (AdOptionUtil.appIsAuditing()) {
                callBack.invoke(true)
            } else {
                if (AhzyLib.userIsVip(requireContext())) {
                    callBack.invoke(true)
                } else {
                    MemberFragment.start(any)
                    callBack.invoke(false)
                }
            }
        }

    }

    /**
     * Writes the new type filter into the view model before asking it to refresh the list.
     */
    fun onClickChange(type: String) {
        mViewModel.oTemplateType.value = type
        mViewModel.onRefresh()
    }

    //---------------file upload ---------------------------------------

    private val READ_REQUEST_CODE: Int = 42

    // Storage permissions needed to pick and copy a file
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Fires an intent to spin up the "file chooser" UI and select a file.
     */
    fun performFileSearch() {

        // The spread passes the array as varargs, so the check covers both storage permissions
        // together.
        val hasAllPermission = PermissionsUtil.hasPermission(requireContext(), *PERMISSIONS)
        if (hasAllPermission) {
            // With permissions held, the picker opens at once for a logged-in user; otherwise only
            // from the block that executeAfterLogin runs after login.
            if (!AhzyLib.userIsLogin(requireContext())) {
                AhzyLoginActivity.executeAfterLogin(
                    mLoginResultLauncherLifecycleObserver,
                    requireContext()
                ) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    // Filter to only shows results that can be "opened", such as
                    // a
                    // file (as opposed to a list of contacts or timezones)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    // Accept any document type
                    intent.type = "*/*"
                    // The result returns to onActivityResult under READ_REQUEST_CODE (42).
                    startActivityForResult(intent, READ_REQUEST_CODE)
                }
            } else {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                // Filter to only shows results that can be "opened", such as
                // a
                // file (as opposed to a list of contacts or timezones)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // Accept any document type
                intent.type = "*/*"
                startActivityForResult(intent, READ_REQUEST_CODE)
            }
        } else {
            // Without the permissions, asks for them; on a grant the same login check and picker
            // launch run as in the branch above.
            PermissionsUtil.requestPermission(requireContext(), object : PermissionListener {
                override fun permissionGranted(permission: Array<String>) {
                    if (!AhzyLib.userIsLogin(requireContext())) {
                        AhzyLoginActivity.executeAfterLogin(
                            mLoginResultLauncherLifecycleObserver,
                            requireContext()
                        ) {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            // Filter to only shows results that can be "opened", such as
                            // a
                            // file (as opposed to a list of contacts or timezones)
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            // Accept any document type
                            intent.type = "*/*"
                            startActivityForResult(intent, READ_REQUEST_CODE)
                        }
                    } else {
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        // Filter to only shows results that can be "opened", such as
                        // a
                        // file (as opposed to a list of contacts or timezones)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // Accept any document type
                        intent.type = "*/*"
                        startActivityForResult(intent, READ_REQUEST_CODE)
                    }
                }

                // A denial shows a toast and opens no picker.
                override fun permissionDenied(permission: Array<String>) {
                    toast("未获得权限,获取文件")
                }
            }, PERMISSIONS, false, null)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any other request code, or a cancelled picker, is ignored.
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            var uri: Uri? = null
            if (data != null) {
                uri = data.data
            }

            // The path returned by FileChooseUtil becomes a name relative to filesDir for the
            // local copy.
            val path: String = FileChooseUtil.getPath(requireContext(), uri)
            val resolver: ContentResolver = requireContext().contentResolver
            val inputStream = resolver.openInputStream(uri!!)
            //复制文件操作
            val rootFile = requireContext().filesDir
            // File(rootFile, path) only joins the two parts, so a path with ".." segments could
            // point outside filesDir; isInsideDir below checks the resolved location.
            val cacheFile = File(rootFile, path)

            kotlin.runCatching {
                // A path that resolves outside filesDir closes the source stream and throws, so
                // runCatching hands control to onFailure and its toast.
                if (!isInsideDir(rootFile, cacheFile)) {
                    inputStream?.close()
                    throw IllegalArgumentException("Invalid file path: $path")
                }
                // Creates the copy or overwrites an existing file with the same name.
                val fos = FileOutputStream(cacheFile)
                val arrB = ByteArray(4096)
                // Copies in 4096-byte chunks until a read of 0 or -1; both streams are closed at the
                // end, also when a read or write throws.
                inputStream.use {
                    fos.use {
                        while (true) {
                            // This bare expression smart-casts the stream to non-null for the read
                            // below; a null stream throws here, and runCatching catches it.
                            inputStream!!
                            val v = inputStream.read(arrB)
                            if (v <= 0) {
                                break
                            }
                            fos.write(arrB, 0, v)
                        }
                    }
                }
            }.onSuccess {
                // The MIME type comes only from the file name's extension, not the bytes copied.
                // For example, "a.pdf" gives "application/pdf", then "f"; an unknown extension
                // gives no type and counts as unsupported.
                val mimeType = getMimeType(cacheFile)
                // getType never returns null, so this !! does not throw; a missing MIME type
                // becomes "" and maps to "e".
                val type = getType(mimeType ?: "")!!
                if (type.equals("e")) {
                    toast("文件打开失败!")
                    return
                }

                //100M Max
                if (cacheFile.length() > 100 * 1024 * 1024) {
                    toast("文件不可大于100M!")
                    return
                }

                // A result of -1 means the upload failed; any other value posts ChangeTabEvent(1)
                // on the default EventBus for its subscribers.
                mViewModel.postUpload(cacheFile, type) {
                    if (it != -1) {
                        EventBus.getDefault().post(ChangeTabEvent(1))
                    } else {
                        toast("文件导入失败!")
                    }
                }
            }.onFailure {
                // Every exception from the copy step ends here, including the path check, a null
                // stream and I/O errors.
                Log.e(TAG, "onActivityResult: $it")
                toast("文件导入失败!")
            }

        }
    }


    /**
     * Canonical paths resolve "." and "..", so both sides are compared in their real form. Adding
     * the separator stops a sibling with a shared prefix from matching. Example: base /data/files
     * and target /data/files2/x give false, while /data/files/a.pdf gives true. The base directory
     * itself also gives false.
     */
    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalFile.path
        val targetPath = file.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Looks only at the file name through the JDK's built-in name map and returns null for an
     * extension it does not know.
     */
    fun getMimeType(file: File): String? {
        val fileNameMap: FileNameMap = URLConnection.getFileNameMap()
        return fileNameMap.getContentTypeFor(file.name)
    }

    /**
     * Maps a MIME type to a one-letter code. Both PowerPoint types and the slideshow type give
     * "p", both Word types give "w", the three spreadsheet types give "s" and PDF gives "f".
     * Anything else, including "", keeps the default "e".
     */
    fun getType(mimeType: String): String? {
        // 文件类型不支持，返回 e
        var type = "e"
        when (mimeType) {

            "application/pdf" -> {
                // pdf
                type = "f"
            }
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint" -> {
                // ppt
                type = "p"
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> {
                // word
                type = "w"
            }
            "application/x-excel", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                // excel
                type = "s"
            }
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> {
                // ppts
                type = "p"
            }


        }
        // Always returns a non-null string, although the declared type allows null.
        return type

    }
}
