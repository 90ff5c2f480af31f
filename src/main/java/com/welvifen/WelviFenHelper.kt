/*
 * Runs the authorization check by connecting the socket client to a host and port taken from saved
 * settings or string resources. It also computes the SHA-1 of the app's signing certificate.
 */
package com.welvifen

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import cn.rongcloud.im.R
import com.utils.PreferenceHelper
import com.welvifen.entity.SocketAddress
import com.welvifen.message.WelviFenResultsBean
import java.security.MessageDigest

/**
 * 描述：授权校验
 */
object WelviFenHelper {
    var isConnected = false
    var isCallBack = false

    /**
     * app签名证书的 SHA1（大写十六进制，冒号分隔），取不到时为 ""
     */
    fun sHA1(context: Context?): String {
        return try {
            val pm = context?.packageManager ?: return ""
            // API 28 and up read the current signers through signingInfo; older versions use the
            // deprecated signatures field.
            val signatures: Array<Signature>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }
            // Only the first signer is hashed; no signer gives an empty string.
            val cert = signatures?.firstOrNull() ?: return ""
            // Masking to 0..255 keeps a byte like 0xAB printing as AB rather than a sign-extended
            // value.
            MessageDigest.getInstance("SHA1").digest(cert.toByteArray())
                .joinToString(":") { "%02X".format(it.toInt() and 0xff) }
        } catch (e: Exception) {
            ""
        }
    }

    fun disconnect() {
        WelviFen.getInstance().disconnect()
    }

    /**
     * 开始授权校验：连接授权服务器（保存的设置，否则字符串资源），结果由 WelviFenConnListener 回调
     */
    fun startCheck(context: Context?, callBack: (Int, WelviFenResultsBean) -> Unit) {
        isConnected = true
        isCallBack = true
        val pref = PreferenceHelper.getInstance(context)
        val host = pref.getString("welviFenHost", "").ifEmpty { context?.getString(R.string.welviFenHost) ?: "" }
        val port = pref.getString("welviFenPort", "").ifEmpty { context?.getString(R.string.welviFenPort) ?: "" }
        // A missing or non-numeric port becomes -1, so the connection fails and reaches the
        // listener as a connect failure instead of throwing here.
        WelviFen.getInstance().connect(SocketAddress(host, port.trim().toIntOrNull() ?: -1), WelviFenConnListener(context, callBack))
    }
}
