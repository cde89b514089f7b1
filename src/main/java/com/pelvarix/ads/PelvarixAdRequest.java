/*
 * Mutable targeting options for one request: birthday text, gender, location, an auto-refresh
 * flag, and sets of test device ids and keywords. Gender is never null. The sets drop duplicates
 * and are returned live rather than copied.
 */
package com.pelvarix.ads;

import android.location.Location;

import java.util.HashSet;
import java.util.Set;

/**
 * Targeting data for one ad request.
 */
public class PelvarixAdRequest {

  public enum Gender {
    UNKNOWN, MALE, FEMALE
  }

  /**
   * The reason passed to onPelvarixFailedToReceiveAd.
   */
  public enum PelvarixErrorCode {
    INTERNAL_ERROR, INVALID_REQUEST, NETWORK_ERROR, NO_FILL, EXCEED_ENDURANCE
  }

  private String birthday;
  /**
   * Starts as UNKNOWN, so getGender never returns null.
   */
  private Gender gender = Gender.UNKNOWN;
  private Location location;
  private boolean autoRefresh;
  private final Set<String> testDevices = new HashSet<String>();
  private final Set<String> keywords = new HashSet<String>();

  public String getBirthday() {
    return birthday;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public Gender getGender() {
    return gender;
  }

  public void setGender(Gender gender) {
    // A null argument resets the gender to UNKNOWN, keeping getGender non-null.
    this.gender = gender == null ? Gender.UNKNOWN : gender;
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

  /**
   * The setter's name differs from the getter isAutoRefresh, but both use the same field.
   */
  public void setEnableAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  /**
   * Returns the live set, so changes made through it change this request.
   */
  public Set<String> getTestDevices() {
    return testDevices;
  }

  public void addTestDevice(String device) {
    // Adding the same id twice keeps a single entry.
    testDevices.add(device);
  }

  public Set<String> getKeywords() {
    return keywords;
  }

  public void addKeyword(String keyword) {
    keywords.add(keyword);
  }
}
