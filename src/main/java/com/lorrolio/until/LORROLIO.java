/*
 * A static facade that connects the game to the vivo union SDK for payment, exit and order
 * recovery, and to Umeng for analytics. onInit must run first with the Application. sdkCreate runs
 * next with the activity: it requests permissions, starts game analytics and registers a handler
 * for unfinished orders. sdkPay builds an order number and amount from HGGoods and starts a vivo
 * payment, whose result goes to mVivoPayCallback. Unknown results are settled through
 * queryOrderCallBack, which reports to the callback given to sdkCreate. All state lives in static
 * fields, and each call overwrites it.
 */
package com.lorrolio.until;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import com.lorrolio.constan.HGGoods;
import com.lorrolio.vivo.OrderBean;
import com.lorrolio.vivo.RoleInfoBean;
import com.lorrolio.vivo.VivoExe;
import com.lorrolio.vivo.VivoSign;
import com.lorrolio.vivo.VivoUnionHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class LORROLIO {
    /**
     * These callbacks are replaced on each sdkPay, sdkExit or sdkCreate call, so only the latest
     * caller is notified.
     */
    public static HGPayCallback sdkPayCallBack;
    public static HGExitCallback sdkExitCallBack;
    public static HGCheckPayCallback sdkCheckPayCallBack;
    private static String mUid;
    private static Activity exeActivity;

    public static void onInit(Application aApp) {
        // Umeng, the vivo union SDK and the vivo ad manager are all set up from the Application,
        // before any call that needs an activity.
        UMConfigure.init(aApp, UMConfigure.DEVICE_TYPE_PHONE, null);
        VivoUnionSDK.initSdk(aApp, "YOUR_VIVO_APP_ID", false);
        VivoAdManager.getInstance().init(aApp, "YOUR_VIVO_MEDIA_ID");

    }

    private static VivoExe vivoExe;

    public static void sdkCreate(final Activity activity, HGCheckPayCallback callback) {
        sdkCheckPayCallBack=callback;
        exeActivity = activity;
        HGCheckPermissions.checks(activity);

        UMGameAgent.setScenarioType(activity, MobclickAgent.EScenarioType.E_UM_GAME);
        UMConfigure.setLogEnabled(true);
        UMGameAgent.init(activity);

        vivoExe = new VivoExe();
        // Unfinished orders arrive here; each one is shown in a toast and queried again through
        // vivoExe's own callback, not through queryOrderCallBack.
        VivoUnionHelper.registerOrderResultEventHandler(new OrderResultEventHandler() {
            @Override
            public void process(OrderResultInfo info) {
                Toast.makeText(activity, "未完成订单：" + info.getTransNo(), Toast.LENGTH_SHORT).show();
                VivoUnionHelper.queryOrderResult(info.getCpOrderNumber(), info.getTransNo(), info.getProductPrice(), vivoExe.queryOrderCallBack);
            }
        });
        // 获取实名认证信息
        getRealName(activity);
    }

    /**
     * Both callbacks are empty, so the real-name result is not used.
     */
    private static void getRealName(Activity activity) {
        VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isAuthentication, int realNameType) {

            }

            @Override
            public void onGetRealNameInfoFailed() {

            }
        });
    }

    public static void sdkExit(final Activity activity, HGExitCallback callback) {
        sdkExitCallBack = callback;
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // The static field is read when the user answers the exit dialog, so a later
                // sdkExit call replaces the receiver.
                sdkExitCallBack.onExitSuccess();
            }

            @Override
            public void onExitCancel() {
                sdkExitCallBack.onExitFail();

            }
        });

    }

    public static void sdkResume(final Activity activity) {


        // Forwards the lifecycle to Umeng game analytics; sdkResume and sdkPause are meant to be
        // called from the activity's onResume and onPause.
        UMGameAgent.onResume(activity);

    }

    public static void sdkPause(final Activity activity) {


        UMGameAgent.onPause(activity);

    }

    /**
     * Set by pay and read later by mVivoPayCallback, so these always describe the most recent
     * order.
     */
    private static HGGoods goodsInfo;
    private static String cpPayOrderNumber;
    private static String cpOrderAmount;

    public static void sdkPay(final Activity activity, int goodsId, HGPayCallback callback) {
        sdkPayCallBack = callback;
        exeActivity = activity;
        pay(goodsId);
    }

    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {

            // Code 0 means success: the payment is recorded in analytics, the game is told, and
            // then the order is confirmed to the vivo server.
            if (resultCode == 0) {
                Toast.makeText(exeActivity, "支付成功", Toast.LENGTH_SHORT).show();

                // The price is divided by 100 before it is reported; e.g. 600 becomes 6.
                UMGameAgent.pay(goodsInfo.getGoodsPrice()/100, goodsInfo.getGoodsEnName(), 1, 1.0, 5);
                sdkPayCallBack.onPaySuccess();
                VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
            } else if (resultCode == -1) {
                // Code -1 is a cancellation, which the game receives as a failure.
                sdkPayCallBack.onPayFail();
                //支付取消
                Toast.makeText(exeActivity, "取消支付", Toast.LENGTH_SHORT).show();

            } else if (resultCode == -100) {
                //支付返回未知状态，提示用户并主动调用查询接口
                Toast.makeText(exeActivity, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                // Code -100 is an unknown state, so the order is queried again with the stored
                // order number and amount, and queryOrderCallBack settles it.
                VivoUnionHelper.queryOrderResult(cpPayOrderNumber, orderResultInfo.getTransNo(), cpOrderAmount, queryOrderCallBack);
            } else {
                // Other codes only show a toast; sdkPayCallBack is not called.
                Toast.makeText(exeActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }

        }
    };

    private static void pay(int goodsId) {
        goodsInfo = new HGGoods(goodsId);
        long time = System.currentTimeMillis();
        // The order number is the goods id, the letter N, then the current time in milliseconds;
        // e.g. goods 6 at time 1000 gives 6N1000.
        cpPayOrderNumber = goodsId + "N" +time;
        cpOrderAmount = goodsInfo.getGoodsPrice()+"";
        String productName = goodsInfo.getGoodsName();
        String productDetails = goodsInfo.getGoodsDeatil();

        OrderBean orderBean = new OrderBean(cpPayOrderNumber, "",
                "", cpOrderAmount, productName, productDetails, getRoleInfoBean());
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(VivoExe.mUid, orderBean);
        VivoUnionHelper.payV2(exeActivity, vivoPayInfo, mVivoPayCallback);
    }

    public static QueryOrderCallback queryOrderCallBack = new QueryOrderCallback() {

        @Override
        public void onResult(int resultCode, OrderResultInfo info) {
            //支付结果未知需要new QueryOrderCallback自己实现响应接口：
            switch (resultCode) {
                case 0:
                    //支付成功
                    String trueCpOrderNumber= info.getCpOrderNumber();
                    // Splitting 6N1000 on N yields {"6", "1000"}, so part 0 is the goods id passed
                    // to onCheckPaySuccess.
                    String[] orderNumberParts = trueCpOrderNumber.split("N");

                    sdkCheckPayCallBack.onCheckPaySuccess(orderNumberParts[0]);
                    //确认订单，告知vivo服务器订单已成功交易
                    VivoUnionHelper.sendCompleteOrderNotification(info);
                    break;
                // Code 3 means the order check failed; any code other than 0 and 3 is ignored.
                case 3:
                    //订单校验失败，提示用户支付失败
                    sdkCheckPayCallBack.onCheckPayFail();
                    break;
                default:
                    break;
            }
        }
    };

    private static RoleInfoBean getRoleInfoBean() {
        // All seven role fields are empty strings.
        return new RoleInfoBean("", "", "", "", "", "", "");
    }



}
