// Stand-in for vivo's union SDK (not served by any registry): only the members this project calls.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    private String cpOrderNo;
    private String orderAmount;
    private String vivoSignature;
    private String extUid;

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getVivoSignature() {
        return vivoSignature;
    }

    public String getExtUid() {
        return extUid;
    }

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId) { return this; }
        /**
         * In this stub only cpOrderNo, orderAmount, vivoSignature and extUid are kept for tests to
         * read. The other setters drop their argument, unlike vivo's builder, which carries them
         * into the payment.
         */
        public Builder setCpOrderNo(String cpOrderNo) { info.cpOrderNo = cpOrderNo; return this; }
        public Builder setExtInfo(String extInfo) { return this; }
        public Builder setNotifyUrl(String notifyUrl) { return this; }
        public Builder setOrderAmount(String orderAmount) { info.orderAmount = orderAmount; return this; }
        public Builder setProductDesc(String productDesc) { return this; }
        public Builder setProductName(String productName) { return this; }
        public Builder setBalance(String balance) { return this; }
        public Builder setVipLevel(String vipLevel) { return this; }
        public Builder setRoleLevel(String roleLevel) { return this; }
        public Builder setParty(String party) { return this; }
        public Builder setRoleId(String roleId) { return this; }
        public Builder setRoleName(String roleName) { return this; }
        public Builder setServerName(String serverName) { return this; }
        public Builder setVivoSignature(String vivoSignature) { info.vivoSignature = vivoSignature; return this; }
        public Builder setExtUid(String extUid) { info.extUid = extUid; return this; }

        public VivoPayInfo build() {
            return info;
        }
    }
}
