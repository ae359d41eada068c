/*
 * Each static method hands its arguments unchanged to the VivoUnionSDK method of the same name and
 * returns nothing. Threading, callbacks and errors therefore depend entirely on that SDK; query
 * and pay results arrive only through the callbacks passed in.
 */
package com.lorrolio.vivo;

import android.app.Activity;

import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The calls into vivo's union SDK that LORROLIO and VivoExe make, each handed on to the SDK.
 */
public class VivoUnionHelper {

	public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
		VivoUnionSDK.registerOrderResultEventHandler(handler);
	}

	public static void queryOrderResult(String cpOrderNumber, String transNo, String amount, QueryOrderCallback callback) {
		VivoUnionSDK.queryOrderResult(cpOrderNumber, transNo, amount, callback);
	}

	public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
		VivoUnionSDK.payV2(activity, payInfo, callback);
	}

	public static void sendCompleteOrderNotification(OrderResultInfo info) {
		VivoUnionSDK.sendCompleteOrderNotification(info);
	}

	public static void reportRoleInfo(VivoRoleInfo roleInfo) {
		VivoUnionSDK.reportRoleInfo(roleInfo);
	}

	public static void login(Activity activity) {
		VivoUnionSDK.login(activity);
	}
}
