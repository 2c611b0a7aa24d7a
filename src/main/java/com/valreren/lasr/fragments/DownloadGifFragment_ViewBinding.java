/*
 * Connects DownloadGifFragment's rvData field to the view with id rvData and clears it on unbind.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.valreren.lasr.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valreren.lasr.R;

public class DownloadGifFragment_ViewBinding implements Unbinder {
  private DownloadGifFragment target;

  public DownloadGifFragment_ViewBinding(DownloadGifFragment target, View source) {
    this.target = target;

    // Throws if rvData is missing from the layout or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadGifFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
