// Stand-in for vivo's union SDK (not served by any registry): only the members this project calls.
// It reaches no vivo service: one local account logs in, every payment fails and every queried
// order is unpaid; only test code may set other result codes.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class VivoUnionSDK {
    private static int payResultCode = -2;
    private static int queryResultCode = 3;
    private static long lastTransNo;
    private static VivoPayInfo lastPayInfo;
    private static OrderResultEventHandler orderResultEventHandler;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean isDebug) {
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderResultEventHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Logs in at once with a fixed local account and shows no vivo login screen.
     */
    public static void login(Activity activity) {
        accountCallback.onVivoAccountLogin("local", "local-open-id", "local-auth-token");
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        callback.onGetRealNameInfoSucc(false, 0);
    }

    /**
     * The stub answers inside this call with payResultCode and trans numbers T1, T2 and so on.
     * vivo's SDK opens its own payment screen and reports the result later.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        lastPayInfo = payInfo;
        callback.onVivoPayResult(payResultCode,
                new OrderResultInfo(payInfo.getCpOrderNo(), "T" + (++lastTransNo), payInfo.getOrderAmount()));
    }

    public static void queryOrderResult(String cpOrderNumber, String transNo, String amount, QueryOrderCallback callback) {
        callback.onResult(queryResultCode, new OrderResultInfo(cpOrderNumber, transNo, amount));
    }

    public static void sendCompleteOrderNotification(OrderResultInfo info) {
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
