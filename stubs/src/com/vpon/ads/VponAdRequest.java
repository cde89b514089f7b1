// Stand-in for the Vpon ad SDK (com.vpon.ads), which no registry serves. No ad ever fills: loads report
// onAdFailedToLoad(NO_FILL) through the listener given, on the main thread.
package com.vpon.ads;

import android.location.Location;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class VponAdRequest {
    public enum Gender {
        UNSPECIFIED, UNKNOWN, MALE, FEMALE
    }

    public enum VponErrorCode {
        INTERNAL_ERROR(0), INVALID_REQUEST(1), NETWORK_ERROR(2), NO_FILL(3), EXCEED_ENDURANCE(4);

        private final int errorCode;

        VponErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    private final Builder builder;

    private VponAdRequest(Builder builder) {
        this.builder = builder;
    }

    public Set<String> getKeywords() {
        return builder.keywords;
    }

    public Set<String> getTestDevices() {
        return builder.testDevices;
    }

    public boolean isAutoRefresh() {
        return builder.autoRefresh;
    }

    public static class Builder {
        private String birthday;
        private Gender gender = Gender.UNSPECIFIED;
        private Location location;
        private boolean autoRefresh;
        private final Set<String> testDevices = new HashSet<>();
        private final Set<String> keywords = new HashSet<>();

        public Builder setBirthday(String birthday) { this.birthday = birthday; return this; }
        public Builder setGender(Gender gender) { this.gender = gender; return this; }
        public Builder setLocation(Location location) { this.location = location; return this; }
        public Builder setAutoRefresh(boolean autoRefresh) { this.autoRefresh = autoRefresh; return this; }
        /**
         * Only the keywords and test devices can be read back; birthday, gender, location and
         * auto-refresh other than through isAutoRefresh are held in the builder and never used by
         * this stub, while the Vpon SDK sends them with the ad request.
         */
        public Builder addTestDevice(String id) { if (id != null) { testDevices.add(id); } return this; }
        public Builder addTestDevices(Collection<String> ids) { if (ids != null) { testDevices.addAll(ids); } return this; }
        public Builder addKeyword(String keyword) { if (keyword != null) { keywords.add(keyword); } return this; }
        public Builder addKeywords(Collection<String> words) { if (words != null) { keywords.addAll(words); } return this; }

        public VponAdRequest build() {
            return new VponAdRequest(this);
        }
    }
}
