package com.welsalia.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object EncryptUtils {

    /**
     * DES key shared with the server, which decrypts the packet sha it is sent.
     */
    const val DES_KEY = "YOUR_DES_KEY"

    /**
     * DES/ECB/PKCS5Padding with [DES_KEY], Base64 without line breaks.
     */
    fun desEncrypt(content: String): String {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(DES_KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(content.toByteArray()), Base64.NO_WRAP)
    }
}
