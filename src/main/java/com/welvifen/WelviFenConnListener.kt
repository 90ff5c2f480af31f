/*
 * Handles socket events for a single request and reply. Once the connection succeeds, it fills a
 * WelviFenParamBean with command "q", a seconds timestamp as txtno, and the app's package, name,
 * signature, host, version and key, then sends it packed through WelviFen. The JSON body of a
 * reply becomes a WelviFenResultsBean, passed to callBack with its errcode. A failed connection,
 * or a disconnect while isConnected is false, reports -1 with an empty bean instead. Two shared
 * flags in WelviFenHelper gate the flow: isConnected lets the request go out once, and isCallBack
 * lets callBack fire once, since every path clears it after invoking.
 */
package com.welvifen

import android.content.Context

import cn.rongcloud.im.R

import com.welvifen.entity.OriginReadData
import com.welvifen.entity.SocketAddress
import com.welvifen.interfaces.conn.SocketActionListener
import com.welvifen.message.WelviFenParamBean
import com.welvifen.message.WelviFenResultsBean
import com.utils.LogHelper
import com.utils.SoftHelper
import com.utils.StringHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：socket连接相关回调事件
 */
class WelviFenConnListener(private val context: Context?, private val callBack: (Int, WelviFenResultsBean) -> Unit) : SocketActionListener() {

    override fun onSocketConnSuccess(socketAddress: SocketAddress) {
        //连接成功回调
        LogHelper.i("WelviFenHelper===","onSocketConnSuccess===端口${socketAddress.port}---> 连接成功")
        val bean = WelviFenParamBean().apply {
            // Whole seconds since the epoch as a string, e.g. 12345678 ms gives "12345".
            txtno = "${System.currentTimeMillis() / 1000}" //交易单号，建议传时间戳
            cmd = "q" //执行命令
            packname = context?.getString(R.string.getPackageName) //软件包名
            appname = context?.getString(com.qq.e.R.string.app_name) //软件名称
            sha1 = WelviFenHelper.sHA1(context) //app签名值
            LogHelper.i("WelviFenHelper===","onSocketConnSuccess===sHA1===${WelviFenHelper.sHA1(context)}")
            os = "0" //系统类型，android：0
            host = StringHelper.getHomeUrl(context) //软件授权域名
            ver = SoftHelper.getVersionCode(context) //软件当前版本号
            appkey = context?.getString(R.string.appKey)//分配给每个软件的唯一标识
        }
        LogHelper.i("WelviFenHelper===","onSocketConnSuccess===isConnected===${WelviFenHelper.isConnected}===isCallBack===${WelviFenHelper.isCallBack}")
        // The request goes out only while isConnected is true, and the flag is cleared right after
        // upMessage, so a later connect event does not send it again; if packing or sending
        // throws, the exception is only printed and the flag stays true.
        if (WelviFenHelper.isConnected) {
            try {
                WelviFen.getInstance().upMessage(bean.pack())
                WelviFenHelper.isConnected = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSocketConnFail(socketAddress: SocketAddress, isNeedReconnect: Boolean) {
        // Reports -1 only if a callback is still pending, and clears isConnected afterwards so a
        // late success does not send the request.
        if(WelviFenHelper.isCallBack){
            callBack.invoke(-1, WelviFenResultsBean())
            WelviFenHelper.isCallBack = false
        }
        WelviFenHelper.isConnected = false
        LogHelper.i("WelviFenHelper===","onSocketConnFail===连接失败===isConnected===${WelviFenHelper.isConnected}===isCallBack===${WelviFenHelper.isCallBack}")
    }

    override fun onSocketDisconnect(socketAddress: SocketAddress, isNeedReconnect: Boolean) {
        LogHelper.i("WelviFenHelper===","onSocketDisconnect===断开连接===isConnected===${WelviFenHelper.isConnected}===isCallBack===${WelviFenHelper.isCallBack}")
        // While isConnected is still true the disconnect is ignored, so a drop before the request
        // was sent neither reports nor calls disconnect.
        if(!WelviFenHelper.isConnected){
            if(WelviFenHelper.isCallBack){
                callBack.invoke(-1, WelviFenResultsBean())
                WelviFenHelper.isCallBack = false
            }
            WelviFenHelper.disconnect()
        }
    }

    /**
     * This string overload only logs; results are built in the OriginReadData overload below.
     */
    override fun onSocketResponse(socketAddress: SocketAddress, readData: String) {
        LogHelper.i("WelviFenHelper===","onSocketResponse===接收的数据===isConnected===${WelviFenHelper.isConnected}===isCallBack===${WelviFenHelper.isCallBack}")
    }

    override fun onSocketResponse(socketAddress: SocketAddress, originReadData: OriginReadData) {
        super.onSocketResponse(socketAddress, originReadData)
        LogHelper.i("WelviFenHelper===","${socketAddress.port.toString()}端口SocketActionListener收到数据2-->" + originReadData.bodyString)
        // Starts at -1 so a body that is not JSON reports -1; if parsing fails after errcode was
        // read, that value is kept, e.g. {"errcode":0} without "errmsg" yields errcode 0 with
        // empty strings.
        var errcode:Int = -1
       val bean = try {
            val json = JSONObject(originReadData.bodyString)
            errcode = json.getInt("errcode")
            val errMsg = json.getString("errmsg")
            val host = json.getString("host")
            val txtNo = json.getString("txtno")
            val cmd = json.getString("cmd")
             WelviFenResultsBean(errcode = errcode,errmsg = errMsg,host = host,txtno = txtNo,cmd = cmd)
        } catch (e: JSONException) {
            e.printStackTrace()
            WelviFenResultsBean(errcode = errcode,errmsg = "",host = "",txtno = "",cmd = "")
        }
        if(WelviFenHelper.isCallBack){
            callBack.invoke(errcode, bean)
            WelviFenHelper.isCallBack = false
        }
        // The connection is closed and isConnected cleared after every reply, whether or not a
        // callback was still pending.
        WelviFenHelper.disconnect()
        WelviFenHelper.isConnected = false
    }

}
