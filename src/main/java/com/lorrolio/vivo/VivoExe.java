/*
 * Drives vivo login and payment for goods chosen by id. exePay stores the activity, and pay builds
 * an order that VivoSign turns into a signed VivoPayInfo, which goes to the union helper with the
 * pay callback. That callback reports success or failure to LORROLIO's pay listener. When the
 * outcome is unknown, it queries the order using the stored order number and amount, and the query
 * result reaches the check-pay listener. The static mUid, set on login and cleared on logout, is
 * attached to each order as the user id.
 */
package com.lorrolio.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorrolio.constan.HGGoods;
import com.lorrolio.until.LORROLIO;
import com.umeng.analytics.game.UMGameAgent;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoExe {
	/**
	 * Order number and amount of the latest pay call, read back by the unknown-result query, so a
	 * second pay before that query runs replaces them.
	 */
	private String cpPayOrderNumber;
	private String cpOrderAmount;
	/**
	 * Goods of the latest pay; the success branch reads its price and English name for analytics.
	 */
	private HGGoods goodsInfo;
	private VivoPayInfo mVivoPayInfo;
	/**
	 * Static, so shared by every instance; non-empty means a login succeeded and no logout
	 * followed.
	 */
	public static String mUid;// vivo用户账号唯一标识
	private int mPayType = 0; 	
	private Activity exeActivity = null;
	/**
	 * The activity must be stored before pay, because payV2 and every toast in the callbacks use
	 * it.
	 */
	public void exePay(int goodsId, Activity activity) {
		exeActivity = activity;
		pay(goodsId);
	}
	private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
		
		@Override
		public void onVivoPayResult(int resultCode, OrderResultInfo orderInfo) {
			// 0 is success, -1 cancel, -100 unknown; any other code only shows a toast and tells
			// no listener.
			switch (resultCode) {
			case 0:
				//支付成功
				Toast.makeText(exeActivity, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
				UMGameAgent.pay(goodsInfo.getGoodsPrice() / 100, goodsInfo.getGoodsEnName(), 1, 1, 5);
				LORROLIO.sdkPayCallBack.onPaySuccess();
				//上报订单状态
				VivoUnionHelper.sendCompleteOrderNotification(orderInfo);
				break;
			case -1:
				LORROLIO.sdkPayCallBack.onPayFail();
				//取消
				Toast.makeText(exeActivity, "\u53d6\u6d88\u652f\u4ed8", Toast.LENGTH_SHORT).show();
				break;
			case -100://支付结果未知，需要进一步查询订单状态
				Toast.makeText(exeActivity, "\u672a\u77e5\u72b6\u6001\uff0c\u8bf7\u67e5\u8be2\u8ba2\u5355", Toast.LENGTH_SHORT).show();
				// The order is re-queried with the stored order number, vivo's transaction number
				// and the amount, and the answer arrives in queryOrderCallBack.
				VivoUnionHelper.queryOrderResult(cpPayOrderNumber, orderInfo.getTransNo(), cpOrderAmount, queryOrderCallBack);
				break;
			default:
				//支付失败
				Toast.makeText(exeActivity, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	/** 查询订单结果回调接口，进行回调以确认实际支付订单结果 */
	public  QueryOrderCallback queryOrderCallBack = new QueryOrderCallback() {
		
		@Override
		public void onResult(int resultCode, OrderResultInfo orderInfo) {
			// Code 3 reports a failed check; any other non-zero code returns without telling the
			// listener.
			if(resultCode == 3) {
				LORROLIO.sdkCheckPayCallBack.onCheckPayFail();
				return;
			}
			if(resultCode != 0) {
				return;
			}
			// 订单号以商品ID开头，以"N"分隔
			String goodsId = orderInfo.getCpOrderNumber().split("N")[0];
			LORROLIO.sdkCheckPayCallBack.onCheckPaySuccess(goodsId);
			//上报订单状态
			VivoUnionHelper.sendCompleteOrderNotification(orderInfo);
		}
	};
	//vivo账号登陆逻辑
	public void loginVivoAccount(final Activity context) {
		 // 已经登录成功了，禁止再弹出登录界面
        if (!TextUtils.isEmpty(mUid)) {
            // mUid is emptied only by the logout callback, so after a login every later call
            // returns here until logout.
            Toast.makeText(context, "\u5df2\u767b\u5f55\u6210\u529f\uff0c\u7981\u6b62\u91cd\u590d\u767b\u5f55", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback is registered before login is started, so the result of this login reaches
        // it.
        VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {
        	
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
            	mUid = openId;//这里的openId为用户的唯一标识
           	 VivoRoleInfo mVivoRoleInfo = new VivoRoleInfo("\u89d2\u8272ID","\u89d2\u8272\u7b49\u7ea7", "\u89d2\u8272\u540d\u79f0", "\u533a\u670dID","\u533a\u670d\u540d\u79f0");
           	 VivoUnionHelper.reportRoleInfo(mVivoRoleInfo);
           	 Toast.makeText(context, "\u767b\u5f55\u6210\u529f", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVivoAccountLoginCancel() {//取消登录

            }

            @Override
            public void onVivoAccountLogout(int loginOut) {
            	mUid = null;
            }
        });
        VivoUnionHelper.login(context);
	}
	//调用支付接口
	private void pay(int goodsId) {
		goodsInfo = new HGGoods(goodsId);
		//商品订单编号
		cpPayOrderNumber = goodsId + "N"
							+ System.currentTimeMillis();
		//单位为分
		cpOrderAmount = goodsInfo.getGoodsPrice() + "";
		String mProductName = goodsInfo.getGoodsName();
		String mProductDes = goodsInfo.getGoodsDeatil();
		/*打包成OrderBean*/
		OrderBean mOrderBean = new OrderBean(cpPayOrderNumber, "", "", cpOrderAmount, mProductName, mProductDes, getRoleInfoBean());
		// Signature and pay info come from the same bean; mUid is attached as the user id.
		VivoPayInfo mVivoPayInfo = VivoSign.createPayInfo(mUid, mOrderBean);
        VivoUnionHelper.payV2(exeActivity, mVivoPayInfo, mVivoPayCallback);
	}

	private RoleInfoBean getRoleInfoBean() {
		// Every role field is an empty string, and these values go into both the pay info and the
		// signature.
		return new RoleInfoBean("", "", "", "", "", "", "");
	}
}
