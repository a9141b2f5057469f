package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for the EasyPhotos album picker (not served from a registry here). Instead of its own
 * album screen it opens the system image picker through PickerActivity, and answers the caller's
 * onActivityResult with the picked photos under RESULT_PHOTOS.
 */
public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /**
     * The system picker offers no camera entry and draws its own thumbnails, so isShowCamera,
     * useWidth and the image engine change nothing here.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera,
                                           boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }
}
