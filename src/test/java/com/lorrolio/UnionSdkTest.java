/*
 * Drives the game's pay, order-check, exit and vivo login paths through the union SDK stub, then
 * checks what reached the stub and what the player saw. Each test builds a new MainActivity and
 * runs sdkCreate with a callback that writes each check result into checks, in the order they
 * arrive. Tests set the stub's answers, and read what it received, through its private static
 * fields, and the starting codes are restored after each test. Toasts and dialogs are read through
 * Robolectric shadows.
 */
package com.lorrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.hwgame.pro.MainActivity;
import com.lorrolio.until.HGCheckPayCallback;
import com.lorrolio.until.LORROLIO;
import com.lorrolio.vivo.VivoExe;
import com.lorrolio.vivo.VivoSignUtils;
import com.szyr.hydwmnq.vivo.R;
import com.vivo.unionsdk.open.OrderResultEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pay, order check, exit and vivo login through vivo's union SDK stand-in (jobs 4, 7-11).
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkTest {
    /**
     * Holds entries such as "unpaid" and "paid 6", and tests compare the whole list, so both order
     * and count matter.
     */
    private final List<String> checks = new ArrayList<String>();
    private MainActivity game;

    @Before
    public void startGame() {
        // Each test starts with no stored uid, so the login test's first click is a fresh login.
        VivoExe.mUid = null;
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        LORROLIO.sdkCreate(game, new HGCheckPayCallback() {
            public void onCheckPaySuccess(String goodsId) { checks.add("paid " + goodsId); }
            public void onCheckPayFail() { checks.add("unpaid"); }
        });
    }

    @After
    public void unpaidAgain() throws Exception {
        // The stub's codes are static, so each one is put back to its declared start value, -2
        // (payment fails) and 3 (order unpaid), to keep one test's setting out of the next.
        TestSupport.setStubField(VivoUnionSDK.class, "payResultCode", -2);
        TestSupport.setStubField(VivoUnionSDK.class, "queryResultCode", 3);
    }

    /**
     * Buys the shop item behind btn_shop_buy6 and returns the VivoPayInfo that the stub's payV2
     * stored last.
     */
    private VivoPayInfo buyFromShop() throws Exception {
        game.findViewById(R.id.btn_shop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shop_buy6).performClick();
        return (VivoPayInfo) TestSupport.stubField(VivoUnionSDK.class, "lastPayInfo");
    }

    @Test
    public void unpaidOrderSendsTheSignedOrderAndFails() throws Exception {
        // Taken before the click, so the digits after 6N must be no smaller: a start of
        // 1700000000000 needs 6N1700000000000 or later.
        long before = System.currentTimeMillis();
        VivoPayInfo payInfo = buyFromShop();
        assertTrue(payInfo.getCpOrderNo().matches("6N\\d+"));
        assertTrue(Long.parseLong(payInfo.getCpOrderNo().substring(2)) >= before);
        assertEquals("600", payInfo.getOrderAmount());
        // Thirty-two lowercase hex digits is the length of an MD5 digest written in hex.
        assertTrue(payInfo.getVivoSignature().matches("[0-9a-f]{32}"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidAndCancelledOrdersReachThePayCallback() throws Exception {
        TestSupport.setStubField(VivoUnionSDK.class, "payResultCode", 0);
        buyFromShop();
        assertEquals("onPaySuccess", ShadowToast.getTextOfLatestToast());

        TestSupport.setStubField(VivoUnionSDK.class, "payResultCode", -1);
        buyFromShop();
        // The onPayFail toast was shown, but the cancel toast is the latest one, so it came after.
        assertTrue(ShadowToast.showedToast("onPayFail"));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownPayResultQueriesTheOrder() throws Exception {
        // -100 is none of 0, -1 or -2, so the order is queried: the first query gets the default
        // code 3 and records unpaid, the second gets 0 and records paid 6.
        TestSupport.setStubField(VivoUnionSDK.class, "payResultCode", -100);
        buyFromShop();
        TestSupport.setStubField(VivoUnionSDK.class, "queryResultCode", 0);
        buyFromShop();
        assertEquals(List.of("unpaid", "paid 6"), checks);
    }

    @Test
    public void missedOrderFromTheSdkIsQueried() throws Exception {
        // Calling the handler the game registered acts as the SDK reporting an order that the game
        // missed.
        OrderResultEventHandler handler = (OrderResultEventHandler) TestSupport.stubField(VivoUnionSDK.class,
                "orderResultEventHandler");
        handler.process(new OrderResultInfo("6N1700000000000", "T42", "600"));
        assertEquals("未完成订单：T42", ShadowToast.getTextOfLatestToast());
        TestSupport.setStubField(VivoUnionSDK.class, "queryResultCode", 0);
        handler.process(new OrderResultInfo("6N1700000000000", "T43", "600"));
        // The goods id 6 is taken from the order number 6N1700000000000.
        assertEquals(List.of("unpaid", "paid 6"), checks);
    }

    @Test
    public void vivoExePaySendsItsOwnSignedOrder() throws Exception {
        new VivoExe().exePay(6, game);
        VivoPayInfo payInfo = (VivoPayInfo) TestSupport.stubField(VivoUnionSDK.class, "lastPayInfo");
        assertTrue(payInfo.getCpOrderNo().matches("6N\\d+"));
        assertTrue(payInfo.getVivoSignature().matches("[0-9a-f]{32}"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndOnlyConfirmFinishes() {
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work that the button posted to the main looper before the activity's finishing
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void vivoLoginOnceUntilLogoutAndPayWithItsUid() throws Exception {
        game.findViewById(R.id.btn_login).performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        game.findViewById(R.id.btn_login).performClick();
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        // The stub logs in with openId local-open-id, and the purchase carries it as extUid.
        assertEquals("local-open-id", buyFromShop().getExtUid());
        ((VivoAccountCallback) TestSupport.stubField(VivoUnionSDK.class, "accountCallback")).onVivoAccountLogout(0);
        game.findViewById(R.id.btn_login).performClick();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signatureSortsNonEmptyParametersAndAppendsTheKeyHash() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderAmount", "600");
        params.put("appId", "1001");
        params.put("cpOrderNumber", "6N1");
        params.put("signature", "old");
        // signature and signMethod are present so the test shows that both are left out of the
        // signed string.
        params.put("signMethod", "MD5");
        // md5("appId=1001&cpOrderNumber=6N1&orderAmount=600&" + md5("key"))
        String expected = "0f1d15b00372c3cef2433695ca2fc29a";
        assertEquals(expected, VivoSignUtils.getVivoSign(params, "key"));
        // An empty value is skipped, so adding an empty extInfo gives the same signature.
        params.put("extInfo", "");
        assertEquals(expected, VivoSignUtils.getVivoSign(params, "key"));
    }
}
