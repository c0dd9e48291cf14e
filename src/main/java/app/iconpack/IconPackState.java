/*
 * A single static instance holds the selected GifPage and its name alongside a shared
 * CachedReportsSender.
 */
package app.iconpack;

import app.gif.GifPage;

import crashreport.CachedReportsSender;

public final class IconPackState {
  public static final IconPackState instance = new IconPackState();

  public GifPage selectedPack;
  public String selectedPackName;

  public final CachedReportsSender callbacks = new CachedReportsSender();
}
