/*
 * Builds the vivo pay request for an order and signs it. createPayInfo computes the signature
 * first, then copies the order fields and role fields into the VivoPayInfo builder, along with the
 * app id, the signature and the user id. getSignature puts those same fields into a map under
 * their parameter names and passes the map and app key to VivoSignUtils.
 */
package com.lorrolio.vivo;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

public class VivoSign {
	
	//需要修改为对应的appkey
	private static String appId = "YOUR_VIVO_APP_ID"; 
	/**
	 * The app key is passed only to the signing utility and is never set on the pay info.
	 */
	private static String appkey = "YOUR_VIVO_APP_KEY";
	
	public static VivoPayInfo createPayInfo(String uid, OrderBean orderbean) {
		String signature = getSignature(orderbean);
		  return new VivoPayInfo.Builder()
          .setAppId(appId)                           // vivo应用ID
          .setCpOrderNo(orderbean.getCpOrderNumber())                    // 游戏自身订单号
          .setExtInfo(orderbean.getExtInfo())                           // 扩展字段
          .setNotifyUrl(orderbean.getNotifyUrl())    // 服务器异步通知url,回调地址
          .setOrderAmount(orderbean.getOrderAmount())                            // 支付金额，单位为分
          .setProductDesc(orderbean.getProductDesc())                        // 商品描述
          .setProductName(orderbean.getProductName())                        // 商品名称
          .setBalance(orderbean.getRoleInfoBean().getBalance())                                // 用户余额
          .setVipLevel(orderbean.getRoleInfoBean().getVip())                                 // VIP等级
          .setRoleLevel(orderbean.getRoleInfoBean().getLevel())                                    // 角色等级
          .setParty(orderbean.getRoleInfoBean().getParty())                                    // 所属帮派
          .setRoleId(orderbean.getRoleInfoBean().getRoleId())                                   // 角色ID
          .setRoleName(orderbean.getRoleInfoBean().getRoleName())                                 // 角色名称
          .setServerName(orderbean.getRoleInfoBean().getServerName())                                 // 角色所在服务器名称
          .setVivoSignature(signature)               // 开发者的订单的签名信息
          .setExtUid(uid)                         // vivo用户账号唯一标识，通过vivo登录接口获得
          .build();
	}
	
	public static String getSignature(OrderBean orderbean) {
		// Each builder field except the signature and user id has an entry here, so a field added
		// to or changed in createPayInfo needs a matching entry to keep the signed set equal to
		// the sent set.
		Map<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("appId", appId);
		paraMap.put("cpOrderNumber", orderbean.getCpOrderNumber());
		paraMap.put("extInfo", orderbean.getExtInfo());
		paraMap.put("notifyUrl", orderbean.getNotifyUrl());
		paraMap.put("orderAmount", orderbean.getOrderAmount());
		paraMap.put("productDesc", orderbean.getProductDesc());
		paraMap.put("productName", orderbean.getProductName());
		paraMap.put("balance", orderbean.getRoleInfoBean().getBalance());
		paraMap.put("vip", orderbean.getRoleInfoBean().getVip());
		paraMap.put("level", orderbean.getRoleInfoBean().getLevel());
		paraMap.put("party", orderbean.getRoleInfoBean().getParty());
		paraMap.put("roleId", orderbean.getRoleInfoBean().getRoleId());
		paraMap.put("roleName", orderbean.getRoleInfoBean().getRoleName());
		paraMap.put("serverName", orderbean.getRoleInfoBean().getServerName());
		return VivoSignUtils.getVivoSign(paraMap, appkey);
	}
}
