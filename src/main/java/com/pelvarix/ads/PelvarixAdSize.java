/*
 * An immutable width and height pair in dp with named presets. Equality and hashing use only the
 * two numbers, so a custom size with a preset's numbers equals that preset. toString gives the
 * preset name, or "WxH" for custom sizes.
 */
package com.pelvarix.ads;

/**
 * Banner ad sizes (width and height in dp; SMART_BANNER is full width, -1).
 */
public final class PelvarixAdSize {

  public static final PelvarixAdSize BANNER = new PelvarixAdSize(320, 50, "BANNER");
  /**
   * The width of -1 marks full width, as the class comment says.
   */
  public static final PelvarixAdSize SMART_BANNER = new PelvarixAdSize(-1, -2, "SMART_BANNER");
  public static final PelvarixAdSize IAB_BANNER = new PelvarixAdSize(468, 60, "IAB_BANNER");
  public static final PelvarixAdSize IAB_MRECT = new PelvarixAdSize(300, 250, "IAB_MRECT");
  public static final PelvarixAdSize IAB_LEADERBOARD = new PelvarixAdSize(728, 90, "IAB_LEADERBOARD");

  private final int width;
  private final int height;
  private final String name;

  public PelvarixAdSize(int width, int height) {
    // Custom sizes are named by their numbers: 250 and 250 give "250x250".
    this(width, height, width + "x" + height);
  }

  private PelvarixAdSize(int width, int height, String name) {
    this.width = width;
    this.height = height;
    this.name = name;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PelvarixAdSize)) {
      return false;
    }
    PelvarixAdSize other = (PelvarixAdSize) o;
    // The name is ignored: new PelvarixAdSize(320, 50) equals BANNER but prints "320x50".
    return width == other.width && height == other.height;
  }

  @Override
  public int hashCode() {
    // Example: 320x50 hashes to 320*31 + 50 = 9970.
    return width * 31 + height;
  }

  @Override
  public String toString() {
    return name;
  }
}
