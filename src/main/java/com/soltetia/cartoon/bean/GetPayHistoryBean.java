/*
 * The outer class declares no fields. Its only content is the static nested PayHistory record, a
 * serializable set of five values that are set and read through accessors.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetPayHistoryBean implements Serializable {

    public static class PayHistory implements Serializable {
        /**
         * A String, not a number, so no arithmetic or rounding happens here; the text is kept
         * exactly as set.
         */
        private String amount;
        private String brief;
        private String orderId;
        private String payTime;
        /**
         * Kept beside the payTime string; the two are set separately and nothing here keeps them
         * in agreement.
         */
        private long payTimestamp;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public long getPayTimestamp() {
            return payTimestamp;
        }

        public void setPayTimestamp(long payTimestamp) {
            this.payTimestamp = payTimestamp;
        }
    }
}
