/*
 * Stores the consent flag, the logged-in user and a few counters in one private SharedPreferences
 * file named after the package. The user is kept both in mUser and as Moshi JSON under SP_USER:
 * setUser writes both, getUser reads storage only while mUser is null, and logout clears both. The
 * first-launch, first-login and update-dialog checks read and rewrite their stored values in the
 * same call, so each call changes what the next one returns.
 */
package com.welsalia.common.common

import android.content.Context
import android.content.SharedPreferences
import com.welsalia.common.data.bean.User
import com.squareup.moshi.Moshi
import java.util.Calendar
import java.util.Locale
import org.koin.java.KoinJavaComponent.inject

object AhzySpHelper {

    const val SP_IS_AGREEMENT =             "sp_is_agreement"
    const val SP_USER =                     "sp_user"
    const val SP_IS_FIRST_LAUNCH =  "sp_is_first_launch"
    const val SP_IS_FIRST_LOGIN =   "sp_is_first_login"
    const val SP_UPDATE_DIALOG_TIP_TIMES =      "sp_update_dialog_tip_times"
    const val SP_UPDATE_DIALOG_TIP_LAST_TIME =  "sp_update_dialog_tip_last_time"

    fun getSp(context: Context): SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun isAgreement(context: Context) = getSp(context).getBoolean(SP_IS_AGREEMENT, false)

    fun setAgreement(context: Context) = getSp(context).edit().putBoolean(SP_IS_AGREEMENT, true).apply()

    /**
     * While this is non-null, getUser returns it without reading storage.
     */
    @JvmField
    var mUser: User? = null

    fun setUser(context: Context, user: User) {
        mUser = user
        // commit writes synchronously, so the JSON is stored by the time setUser returns.
        getSp(context).edit()
            .putString(
                SP_USER,
                inject<Moshi>(Moshi::class.java).value.adapter(User::class.java).toJson(user)
            )
            .commit()
    }

    fun getUser(context: Context): User? {
        if (mUser == null) {
            // With no stored JSON, mUser stays null and the next call reads storage again.
            mUser = getSp(context).getString(SP_USER, null)?.let {
                inject<Moshi>(Moshi::class.java).value.adapter(User::class.java).fromJson(it)
            }
        }
        return mUser
    }

    fun logout(context: Context) {
        mUser = null
        getSp(context).edit().remove(SP_USER).commit()
    }

    /**
     *
     * 周期提示策略
     * 根据tipTimesEveryday决定每天提示几次
     * 若当前(isNeedDialogTipUpdate)已经提示超过该最大数则判断上次提示时间是否在24h以内
     * 若已超过24小时则重置最大提示数
     */
    fun isNeedDialogTipUpdate(context: Context,tipTimesEveryday: Int): Boolean {
        val sp = getSp(context)
        val spEdit = sp.edit()
        val tipTimes = sp.getInt(SP_UPDATE_DIALOG_TIP_TIMES,0)
        val lastTipTime = sp.getLong(SP_UPDATE_DIALOG_TIP_LAST_TIME,0)
        // Below the limit the counter only grows; it is reset only in the other branch, once the
        // limit has been reached. Example with tipTimesEveryday 2: the first two calls return true
        // (counter 1, then 2), and later calls return false until more than 24 hours after the
        // second. That call then sets the counter back to 1 and returns true.
        if(tipTimes < tipTimesEveryday){
            spEdit.putInt(SP_UPDATE_DIALOG_TIP_TIMES,tipTimes+1).apply()
            spEdit.putLong(SP_UPDATE_DIALOG_TIP_LAST_TIME,Calendar.getInstance(Locale.CHINA).timeInMillis)
            spEdit.apply()
            return true
        }else{
            val currentTime = Calendar.getInstance(Locale.CHINA).timeInMillis
            // The stored time defaults to 0, so this is true when no tip has been recorded yet.
            if((currentTime - lastTipTime) > 24 * 60 * 60 * 1000 ){
                //上次提示时间距当前时间超过24小时 所有旧数据重置，本次提示计为第一次
                spEdit.putInt(SP_UPDATE_DIALOG_TIP_TIMES,1)
                spEdit.putLong(SP_UPDATE_DIALOG_TIP_LAST_TIME,Calendar.getInstance(Locale.CHINA).timeInMillis)
                spEdit.apply()
                return true
            }
            return false
        }
    }

    /**  是否第一次启动 */
    fun isFirstLaunch(context: Context) : Boolean {
        // The flag is read and cleared in one call, so only the first call on a fresh preferences
        // file returns true.
        val isFirstLaunch = getSp(context).getBoolean(SP_IS_FIRST_LAUNCH, true)
        if (isFirstLaunch) {
            getSp(context).edit().putBoolean(SP_IS_FIRST_LAUNCH, false).apply()
        }
        return isFirstLaunch
    }

    /** 是否第一次登陆 */
    fun isFirstLogin(context: Context) : Boolean {
        // Same one-shot pattern as isFirstLaunch, under its own key.
        val isFirstLogin = getSp(context).getBoolean(SP_IS_FIRST_LOGIN, true)
        if (isFirstLogin) {
            getSp(context).edit().putBoolean(SP_IS_FIRST_LOGIN, false).apply()
        }
        return isFirstLogin
    }
}
