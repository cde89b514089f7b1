/*
 * Holds the text, images and rating of one native ad, set piece by piece once it loads; fields
 * never set stay null or 0. The image setters build a new Image from a url and size, and an Image
 * cannot change after it is built.
 */
package com.pelvarix.ads;

/**
 * Native ad content, filled in when the ad loads.
 */
public class PelvarixNativeAd implements PelvarixAd {

  private String body;
  private String socialContext;
  private String title;
  private String callToAction;
  private Image coverImage;
  private Image icon;
  private double ratingScale;
  private double ratingValue;

  /**
   * Immutable picture reference holding a url with its width and height as given.
   */
  public static class Image {
    private final String url;
    private final int width;
    private final int height;

    public Image(String url, int width, int height) {
      this.url = url;
      this.width = width;
      this.height = height;
    }

    public String getUrl() {
      return url;
    }

    public int getWidth() {
      return width;
    }

    public int getHeight() {
      return height;
    }
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public String getSocialContext() {
    return socialContext;
  }

  public void setSocialContext(String socialContext) {
    this.socialContext = socialContext;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCallToAction() {
    return callToAction;
  }

  public void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public Image getCoverImage() {
    return coverImage;
  }

  /**
   * Replaces any earlier cover with a new Image; callers pass the parts, never an Image object.
   */
  public void setCoverImage(String url, int width, int height) {
    this.coverImage = new Image(url, width, height);
  }

  public Image getIcon() {
    return icon;
  }

  /**
   * Same as setCoverImage: each call replaces the icon with a new Image.
   */
  public void setIcon(String url, int width, int height) {
    this.icon = new Image(url, width, height);
  }

  public double getRatingScale() {
    return ratingScale;
  }

  public double getRatingValue() {
    return ratingValue;
  }

  /**
   * Scale and value are set together so they stay paired, for example 5 and 4.5 for a rating of
   * 4.5 out of 5.
   */
  public void setRating(double scale, double value) {
    this.ratingScale = scale;
    this.ratingValue = value;
  }
}
