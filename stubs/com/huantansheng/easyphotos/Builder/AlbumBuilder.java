package com.huantansheng.easyphotos.Builder;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.PickerActivity;

/**
 * Stand-in for EasyPhotos' AlbumBuilder: the settings the system picker can honour (the count)
 * and start, which opens PickerActivity for the caller's request code. The puzzle, clean and
 * original-image menus belong to EasyPhotos' own album screen, which the system picker replaces.
 */
public class AlbumBuilder {

    private final FragmentActivity activity;
    private int count = 1;

    public AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean showPuzzleMenu) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean showCleanMenu) {
        return this;
    }

    public AlbumBuilder setOriginalMenu(boolean isChecked, boolean usable, String unusableHint) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
