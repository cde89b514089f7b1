/*
 * Holds a list of reading-coupon records, each with a brief, a name, a type code and a time given
 * both as text and as a long timestamp; callers set the list and read each record's fields through
 * getters.
 */
package com.soltetia.cartoon.bean.user;

import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class GetUseReadingCouponBean implements Serializable {

    /**
     * getItems returns this exact reference, so changes made through the returned list show up in
     * the bean; it is null until setItems is called.
     */
    private List<UseReading> items;

    public List<UseReading> getItems() {
        return items;
    }

    public void setItems(List<UseReading> items) {
        this.items = items;
    }

    /**
     * The three text getters pass their fields through StringUtils.toNonNullString, while the
     * timestamp and coupon type getters return the raw long and int, which are 0 until set.
     */
    public class UseReading {

        private String brief;

        private String getTime;

        private long getTimestamp;

        private String name;

        private int readingCouponType;

        public String getBrief() {
            return StringUtils.toNonNullString(brief);
        }

        public String getGetTime() {
            return StringUtils.toNonNullString(getTime);
        }

        public long getGetTimestamp() {
            return getTimestamp;
        }

        public String getName() {
            return StringUtils.toNonNullString(name);
        }

        public int getReadingCouponType() {
            return readingCouponType;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public void setGetTimestamp(long getTimestamp) {
            this.getTimestamp = getTimestamp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setReadingCouponType(int readingCouponType) {
            this.readingCouponType = readingCouponType;
        }
    }
}
