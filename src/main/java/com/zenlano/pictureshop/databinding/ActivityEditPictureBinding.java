/*
 * Base binding for the edit-picture screen; it gathers five included layouts (appearance result,
 * crop, ID-photo result, picture result and title) around a FrameLayout content area. Each
 * included binding is stored and then registered with setContainedBinding straight away, which
 * makes it a child whose lifecycle and pending bindings this binding can pass on.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditPictureBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppearanceResultBinding appearanceResultLayout;

  @NonNull
  public final LayoutCropBinding cropLayout;

  @NonNull
  public final LayoutIdPhotoResultBinding idPhotoResultLayout;

  @NonNull
  public final LayoutPicResultBinding picResultLayout;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final FrameLayout contentFrame;

  public ActivityEditPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppearanceResultBinding appearanceResultLayout, LayoutCropBinding cropLayout,
      LayoutIdPhotoResultBinding idPhotoResultLayout, LayoutPicResultBinding picResultLayout,
      LayoutTitleBinding titleLayout, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appearanceResultLayout = appearanceResultLayout;
    setContainedBinding(this.appearanceResultLayout);
    this.cropLayout = cropLayout;
    setContainedBinding(this.cropLayout);
    this.idPhotoResultLayout = idPhotoResultLayout;
    setContainedBinding(this.idPhotoResultLayout);
    this.picResultLayout = picResultLayout;
    setContainedBinding(this.picResultLayout);
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    // contentFrame is a plain view, not a binding, so it gets no setContainedBinding call.
    this.contentFrame = contentFrame;
  }
}
