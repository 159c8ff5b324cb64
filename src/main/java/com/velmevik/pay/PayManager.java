/*
 * Sends a payment to WeChat or Alipay and reports the outcome through a PayCallback. Call
 * setDebug, then register, then pay. A WeChat payment checks that the app is installed, registers
 * the request's appId and sends the caller's filled PayReq. An Alipay payment is answered with
 * onCancel.
 */
package com.velmevik.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment to WeChat or Alipay. WeChat goes through its SDK, which needs the WeChat app on
 * the device; Alipay has no SDK in this build, so an Alipay payment is never made and reports a
 * cancel.
 */
public class PayManager {

    public enum PayType {
        ALIPAY, WECHATPAY
    }

    private static PayManager instance;
    private boolean debug;
    private IWXAPI wxApi;

    /**
     * Created on the first call, so every caller shares one instance and the wxApi that register
     * set.
     */
    public static PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * In debug mode the WeChat SDK does not check the app's signature.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void register(Activity activity) {
        // The app id is left null here and given per payment in pay. The debug flag is read only
        // now, so setDebug must run before register to matter.
        wxApi = WXAPIFactory.createWXAPI(activity, null, !debug);
    }

    /**
     * payData is the server's Alipay order string; req is the WeChat request the caller filled.
     */
    public void pay(PayType type, Activity activity, String payData, PayReq req, PayCallback callback) {
        if (type == PayType.WECHATPAY) {
            // wxApi is set only by register, so register must have run before a WeChat payment.
            if (!wxApi.isWXAppInstalled()) {
                callback.onError("-1", "未安装微信");
                return;
            }
            wxApi.registerApp(req.appId);
            // On a send that fails, error code "-2" is reported; a send that succeeds makes no
            // callback here.
            if (!wxApi.sendReq(req)) {
                callback.onError("-2", "微信支付请求失败");
            }
        } else {
            callback.onCancel();
        }
    }
}
