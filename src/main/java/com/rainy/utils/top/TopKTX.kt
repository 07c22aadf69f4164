package com.rainy.utils.top

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast

import com.rainy.utils.BitmapUtil
import com.rainy.utils.MatcherUtil
import com.rainy.utils.ProcessUtil
import com.rainy.utils.RomUtils
import com.rainy.utils.SystemInfoUtil
import com.rainy.utils.SystemIntentUtil
import com.rainy.utils.SystemUiUtil
import com.rainy.utils.ThreadUtil
import com.rainy.utils.TimeUtil
import com.rainy.utils.ToastUtil
import com.rainy.utils.Utils
import com.rainy.utils.time.InvertTimeData

import java.io.IOException

/**
 * 是否整数
 */
fun String.isNumeric(): Boolean = MatcherUtil.isNumeric(this)

/**
 * 获取App的版本号。
 *
 * @return App的版本号。例如 "1", "2", "3"...
 */
fun getAppVersionCode(): Int = SystemInfoUtil.getVersionCode()

/**
 * 获取App的版本名称。
 *
 * @return App的版本名称。例如 "1.0", "1.1", "2.0"...
 */
fun getAppVersionName(): String = SystemInfoUtil.getVersionName()


/**
 * 获取App的名称。
 */
fun getAppName(): String = SystemInfoUtil.getAppName()

/**
 * 获取App的logo。
 *
 * @return App的logo。
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getAppLogo(): Drawable = SystemInfoUtil.getAppIcon()

/**
 * 获取当前语言。
 */
fun getAppLanguage(): String = SystemInfoUtil.getCurrentLanguage()

/**
 * 获取Resources
 */
fun getResources(): Resources = Utils.getApp().resources

/**
 * 获取屏幕宽度
 */
fun getAppWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * 获取屏幕高度
 */
fun getAppHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * 是否为暗黑模式
 */
fun isDarkTheme(): Boolean = SystemUiUtil.isDarkTheme()

/**
 * 获取导航栏高度
 */
fun getNavBarHeight(): Int = SystemUiUtil.getNavBarHeight()

/**
 * 获取状态栏高度
 */
fun getStateBarHeight(): Int = SystemUiUtil.getStateBarHeight()

/**
 * 弹出Toast+不用关闭
 */
fun toast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    // The duration is passed straight to ToastUtil and is expected to be a Toast length constant
    // such as LENGTH_SHORT or LENGTH_LONG.
    ToastUtil.toast(text, duration)
}

/**
 * 将assets目录的文件读取成字符串。
 *
 * @param fileName 相对于assets的文件路径。例如 "test.txt"
 * @return assets文件的内容。
 */
fun assetFile2String(fileName: String): String = SystemInfoUtil.getAssetFile2String(fileName)

/**
 * 判断当前进程是否为主进程。
 *
 */
fun isMainProcess(): Boolean = ProcessUtil.isMainProcess()

/**
 * 判断当前进程是否为主进程。
 *
 * @param context
 */
fun isMainProcess(context: Context): Boolean = ProcessUtil.isMainProcess(context)

/**
 * 当前线程是否为主线程。
 */
fun isMainThread(): Boolean = ThreadUtil.isMainThread()

/**
 * 运行在UI线程。
 *
 * @param delay 延迟时间
 * @param action 要执行的操作
 */
fun runUIThread(delay: Long? = null, action: () -> Unit) {
    // A null delay is forwarded unchanged; ThreadUtil.runUIThread decides what it means.
    ThreadUtil.runUIThread(delay, action)
}

/**
 * bitmap保存到相册
 */
@Throws(IOException::class)
fun Bitmap.saveToAlbum(fileName: String, relativePath: String? = null, quality: Int = 75): Uri? =
    BitmapUtil.saveToAlbum(this, fileName, relativePath, quality)

/**
 * 旋转图片
 */
fun Bitmap.rotate(path: String): Bitmap = BitmapUtil.rotateBitmap(this, path)

/**
 * 跳转至指定Activity
 *
 * @param cls 目标Activity
 * @param action 对Intent的额外设置
 */
fun startAct(cls: Class<*>, action: ((Intent) -> Unit)? = null) {
    // The action receives the Intent so extras or flags can be added before the Activity starts.
    // When it is null, the Intent is used as SystemIntentUtil builds it.
    SystemIntentUtil.startAct(cls, action)
}

/**
 * 保存图片到相册
 */
@Throws(IOException::class)
fun saveToAlbum(fileName: String, filePath: String, relativePath: String? = null): Uri? =
    SystemIntentUtil.saveToAlbum(fileName, filePath, relativePath)

/**
 * 判断当前手机是否 华为 rom
 */
fun isHuaweiRom() = RomUtils.isHuawei()

/**
 * 判断当前手机是否 vivo rom
 */
fun isVivoRom() = RomUtils.isVivo()

/**
 * 判断当前手机是否 小米 rom
 */
fun isXiaomiRom() = RomUtils.isXiaomi()

/**
 * 判断当前手机是否 OPPO rom
 */
fun isOppoRom() = RomUtils.isOppo()

/**
 * 判断当前手机是否 乐视 rom
 */
fun isLeecoRom() = RomUtils.isLeeco()

/**
 * 判断当前手机是否 360 rom
 */
fun is360Rom() = RomUtils.is360()

/**
 * 判断当前手机是否 ZTE rom
 */
fun isZteRom() = RomUtils.isZte()

/**
 * 判断当前手机是否 ONEPLUS rom
 */
fun isOneplusRom() = RomUtils.isOneplus()

/**
 * 判断当前手机是否 NUBIA rom
 */
fun isNubiaRom() = RomUtils.isNubia()

/**
 * 判断当前手机是否 COOLPAD rom
 */
fun isCoolpadRom() = RomUtils.isCoolpad()

/**
 * 判断当前手机是否 LG rom
 */
fun isLgRom() = RomUtils.isLg()

/**
 * 判断当前手机是否 GOOGLE rom
 */
fun isGoogleRom() = RomUtils.isGoogle()

/**
 * 判断当前手机是否 samsung rom
 */
fun isSamsungRom() = RomUtils.isSamsung()

/**
 * 判断当前手机是否 MEIZU rom
 */
fun isMeizuRom() = RomUtils.isMeizu()

/**
 * 判断当前手机是否 LENOVO rom
 */
fun isLenovoRom() = RomUtils.isLenovo()

/**
 * 判断当前手机是否 SMARTISAN rom
 */
fun isSmartisanRom() = RomUtils.isSmartisan()

/**
 * 判断当前手机是否 HTC rom
 */
fun isHtcRom() = RomUtils.isHtc()

/**
 * 判断当前手机是否 SONY rom
 */
fun isSonyRom() = RomUtils.isSony()

/**
 * 判断当前手机是否 GIONEE rom
 */
fun isGioneeRom() = RomUtils.isGionee()

/**
 * 判断当前手机是否 MOTOROLA rom
 */
fun isMotorolaRom() = RomUtils.isMotorola()

/**
 * 获取rom名字和版本号
 */
fun getRomInfo(): RomUtils.RomInfo = RomUtils.getRomInfo()

/**
 * 时间转文字
 * @param time Long 时间戳
 * @param pattern String 时间格式
 * @return String 时间
 */
fun time2Format(time: Long, pattern: String = "yyyy-MM-dd HH:mm:ss") = TimeUtil.formatTime(time, pattern)

/**
 * 时间转文字
 * @param pattern String 时间格式
 * @return String 时间
 */
fun time2Current(pattern: String = "yyyy-MM-dd HH:mm:ss") = TimeUtil.getCurrentTime(pattern)

/**
 * 获取星期
 * @return String 星期
 */
fun time2Week() = TimeUtil.getWeek()

/**
 * 时间转文字
 * @param pattern String 时间格式
 * @return String 时间
 */
fun time2Hour(pattern: String = "HH") = TimeUtil.getHour(pattern)

/**
 * 倒计时
 * @param endTime Long 时间戳
 * @param isShowTwo Boolean 是否显示两位
 * @param currentTime Long 当前时间
 * @return InvertTimeData 倒计时
 */
fun time2Invert(
    endTime: Long,
    isShowTwo: Boolean = true,
    currentTime: Long = System.currentTimeMillis(),
): InvertTimeData {
    // This forwards to TimeUtil and keeps the same defaults as InvertTime, so currentTime is read
    // when this function is called, not when the returned data is displayed.
    return TimeUtil.invertTime(endTime, isShowTwo, currentTime)
}

/**
 * 文字转时间戳
 * @param dateString String 时间
 * @param pattern String 时间格式
 * @return Long 时间戳
 */
fun time2Data(dateString: String, pattern: String) = TimeUtil.string2Date(dateString, pattern)

/**
 * 获取农历
 * @param nowDay String 日期
 * @return String 农历
 */
fun time2Lunar(nowDay: String = TimeUtil.getCurrentTime("yyyy年MM月dd日")) = TimeUtil.getLunar(nowDay)
