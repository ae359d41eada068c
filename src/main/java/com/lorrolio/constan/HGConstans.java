package com.lorrolio.constan;

public class HGConstans {
    // true puts the banner at the top of the screen, false at the bottom
    public static final boolean AD_BANNER_TOP = false;

    //隐私政策内容
    public static String GetYsContent() {
        return "隐私政策\n\n"
                + "我们重视您的个人信息和隐私保护。为了提供游戏、登录、支付和广告服务，本游戏会申请以下权限：\n"
                + "1. 读取手机状态：用于识别设备，保障账号与支付安全；\n"
                + "2. 存储：用于保存游戏数据和广告素材；\n"
                + "3. 位置：用于广告投放的地区适配。\n\n"
                + "本游戏接入vivo联运SDK（登录、支付）、vivo广告SDK和友盟统计SDK，它们会按各自的隐私政策处理必要的设备信息。"
                + "我们不会出售您的个人信息。您可以随时在系统设置中关闭上述权限。\n\n"
                + "如有疑问，请联系客服邮箱：support@mail.example";
    }
}
