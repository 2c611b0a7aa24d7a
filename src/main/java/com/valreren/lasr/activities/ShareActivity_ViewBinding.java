/*
 * Binds twelve views of the given root into ShareActivity's fields, then wires six of them to one
 * click handler that forwards to onViewClicked. The constructor must run before those fields are
 * used. unbind reverses both steps and may run only once, since it nulls target and a second call
 * throws.
 */
package com.valreren.lasr.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.valreren.lasr.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Puts the views of activity_share into the activity's fields, sends their clicks to
 * onViewClicked, and clears both again on unbind.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ShareActivity target;

  /**
   * Kept so unbind can detach the listener from the same six views.
   */
  private View[] clickViews;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent from
    // source or its view has another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgFb = Utils.findRequiredViewAsType(source, R.id.imgFb, "field 'imgFb'", ImageView.class);
    target.imgInsta = Utils.findRequiredViewAsType(source, R.id.imgInsta, "field 'imgInsta'", ImageView.class);
    target.imgWatsapp = Utils.findRequiredViewAsType(source, R.id.imgWatsapp, "field 'imgWatsapp'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgGif = Utils.findRequiredViewAsType(source, R.id.imgGif, "field 'imgGif'", GifImageView.class);

    // The views of @OnClick on onViewClicked.
    clickViews = new View[] {target.imgBack, target.imgShare, target.imgInsta, target.imgFb, target.imgDownload, target.imgWatsapp};
    // One listener instance serves all six views and passes on the tapped view, so onViewClicked
    // tells them apart by the view itself.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound above are cleared, so the activity stops holding its views after
    // unbind.
    target.imgBack = null;
    target.imgMenu = null;
    target.imgDownload = null;
    target.txtTitle = null;
    target.viewPager = null;
    target.imgShare = null;
    target.imgFb = null;
    target.imgInsta = null;
    target.imgWatsapp = null;
    target.adView = null;
    target.img = null;
    target.imgGif = null;

    // Listeners are removed before the array is dropped; imgMenu, txtTitle and the other views
    // that take no clicks never had one.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
