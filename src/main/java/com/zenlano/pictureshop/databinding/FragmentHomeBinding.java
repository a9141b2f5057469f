/*
 * Exposes six views of the home screen as public final fields, each assigned once from the
 * constructor arguments the subclass casts from the inflated layout.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView fourthImage;
    /**
     * Arguments bind by position, and the one named top is stored as fourthImage. Three ImageView
     * arguments come first, so a swapped order would still compile but point fields at the wrong
     * views.
     */
    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstImage, ImageView secondImage, ImageView thirdImage
        , RecyclerView recyclerView, TextView titleText, TextView textSlogan, ImageView top
        , View topView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.fourthImage = top;
    }
}
