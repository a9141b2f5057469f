/*
 * Base binding for the camera screen; it exposes the included title layout binding, three image
 * views and a CameraX PreviewView. setContainedBinding registers titleLayout as a child, which
 * lets the implementation pass invalidation, lifecycle and execution on to it.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding titleLayout;
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final ImageView switchImage;
    @NonNull
    public final ImageView shutterImage;
    @NonNull
    public final PreviewView previewView;

    public ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding titleLayout, ImageView guideImage, ImageView switchImage, ImageView shutterImage, PreviewView previewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.guideImage = guideImage;
        this.switchImage = switchImage;
        this.shutterImage = shutterImage;
        this.previewView = previewView;
    }
}
