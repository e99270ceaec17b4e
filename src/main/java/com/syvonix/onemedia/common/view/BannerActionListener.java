/*
 * Callback interface with a single method that takes no arguments and returns nothing.
 */
package com.syvonix.onemedia.common.view;

public abstract interface BannerActionListener
{
  public abstract void onAction();
}
