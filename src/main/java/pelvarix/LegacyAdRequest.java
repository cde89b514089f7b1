/*
 * Holds one ad request's targeting: birthday text, gender, location, an auto-refresh flag, and
 * sets of test devices and keywords. The sets are created once and only grow. Their getters return
 * the live sets, so changes made through them show in the request.
 */
package pelvarix;

import android.location.Location;

import com.vpon.ads.VponAdRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * Ad request in the older request format, built from a PelvarixAdRequest by WrapperUtil.
 */
public class LegacyAdRequest {

  private String birthday;
  private VponAdRequest.Gender gender;
  private Location location;
  private boolean autoRefresh;
  /**
   * Final and never replaced. Being HashSets, they merge duplicates, and their iteration order is
   * not insertion order.
   */
  private final Set<String> testDevices = new HashSet<String>();
  private final Set<String> keywords = new HashSet<String>();

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public VponAdRequest.Gender getGender() {
    return gender;
  }

  public void setGender(VponAdRequest.Gender gender) {
    this.gender = gender;
  }

  public Location getLocation() {
    return location;
  }

  public void setLocation(Location location) {
    this.location = location;
  }

  public boolean isAutoRefresh() {
    return autoRefresh;
  }

  public void setAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  public Set<String> getTestDevices() {
    return testDevices;
  }

  /**
   * Adds to what is already there, not replacing it; a null set is ignored.
   */
  public void addTestDevices(Set<String> devices) {
    if (devices != null) {
      testDevices.addAll(devices);
    }
  }

  public Set<String> getKeywords() {
    return keywords;
  }

  public void addKeywords(Set<String> words) {
    if (words != null) {
      keywords.addAll(words);
    }
  }
}
