/*
 * Keeps twelve of the mine screen's views as public final fields, each set once in the constructor
 * from positional arguments the subclass casts from the inflated layout. Some field names differ
 * from their parameter names, so the constructor body, not the names, decides which view each
 * field holds.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final BLImageView vipBadge;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout orderLayout;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final RelativeLayout favoriteLayout;
    @NonNull
    public final RelativeLayout historyLayout;
    @NonNull
    public final com.noober.background.view.BLTextView nicknameText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final TextView versionText;
    /**
     * The subclass relies on this parameter order. Many parameters share a type (seven ImageView,
     * four RelativeLayout, three TextView), so a reordering still compiles but binds fields to the
     * wrong views.
     */
    public FragmentMineBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView couponIcon, ImageView favoriteIcon, ImageView historyIcon, ImageView avatarImage
        , BLImageView opening, ImageView orderIcon, ImageView settingsIcon
        , ImageView messageIcon, BLLinearLayout linearSetting, LinearLayout toolsLayout
        , BLConstraintLayout topLayout, RelativeLayout orderLayout, RelativeLayout couponLayout
        , RelativeLayout favoriteLayout, RelativeLayout historyLayout
        , com.noober.background.view.BLTextView nicknameText, TextView idText, TextView orderText
        , TextView versionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        // The BLImageView passed as opening is what vipBadge holds.
        this.vipBadge = opening;
        this.settingsIcon = settingsIcon;
        this.messageIcon = messageIcon;
        // infoLayout takes the toolsLayout argument, the plain LinearLayout parameter.
        this.infoLayout = toolsLayout;
        this.orderLayout = orderLayout;
        this.couponLayout = couponLayout;
        this.favoriteLayout = favoriteLayout;
        this.historyLayout = historyLayout;
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.versionText = versionText;
    }
}
