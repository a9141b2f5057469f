/*
 * Holds typed references to the VIP screen's views: header images, four ImageViews, three card
 * layouts, a RecyclerView, a vertically scrolling text view, several buttons and many text labels.
 * The constructor takes every view of the layout in a fixed order, hands the binding arguments to
 * ViewDataBinding, and keeps a subset in final fields. There is no included binding, so nothing is
 * registered with setContainedBinding, and the class adds no bind logic of its own.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.widget.VerticalScrollTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Abstract: a subclass collects the views and passes them to the constructor.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final BLImageView vipBadge;
    @NonNull
    public final BLImageView crownImage;
    @NonNull
    public final ImageView imageA;
    @NonNull
    public final ImageView imageB;
    @NonNull
    public final ImageView imageC;
    @NonNull
    public final ImageView imageD;
    @NonNull
    public final BLLinearLayout cardLayoutA;
    @NonNull
    public final BLLinearLayout cardLayoutB;
    @NonNull
    public final BLLinearLayout cardLayoutC;
    /**
     * No adapter is set here, so the screen code has to attach one before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final VerticalScrollTextView scrollText;
    @NonNull
    public final BLTextView buyButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final BLTextView quarterButton;
    @NonNull
    public final BLTextView secondaryButton;
    @NonNull
    public final BLTextView tertiaryButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView copyrightText;

    /**
     * Of the 56 views passed, 31 are stored; the rest, including frameLayout, avatarImage,
     * bannerImage, the icon, price and discount layouts, space, unitText, purchaseHint and
     * checkText, are used by nothing in this class. Callers must still pass them in this exact
     * order: every parameter is positional and many share a type, so a swap compiles but puts the
     * wrong view in a field.
     */
    public ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView backImage, ImageView shareImage, BLImageView avatarImage, BLImageView fitmentLayout, BLImageView bannerImage, BLImageView iconImage, BLImageView vipBadge, BLImageView crownImage, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, BLLinearLayout cardLayoutA, BLLinearLayout cardLayoutB, LinearLayout iconLayoutA, LinearLayout priceLayoutA, BLLinearLayout cardLayoutC, BLConstraintLayout cardLayoutD, LinearLayout discountLayout, LinearLayout iconLayoutB, LinearLayout priceLayoutB, LinearLayout discountLayout1, LinearLayout iconLayoutC, LinearLayout priceLayoutC, LinearLayout discountLayout2, LinearLayout buttonLayout, LinearLayout cardLayoutE, LinearLayout cardLayoutF, LinearLayout agreementLayout, LinearLayout benefitLayout, RecyclerView recyclerView, LinearLayout containerLayout, LinearLayout footerLayout, VerticalScrollTextView scrollText, Space space, TextView topText, BLTextView buyButton, TextView titleText, TextView subtitleText, TextView priceText, TextView unitText, TextView originalPriceText, TextView discountText, TextView descText, TextView purchaseHint, TextView noteText, TextView labelText, TextView tagText, BLTextView primaryButton, BLTextView secondaryButton, BLTextView tertiaryButton, TextView checkText, TextView hintText, TextView footerText, TextView copyrightText) {
        // ViewDataBinding uses _localFieldCount to size its table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.vipBadge = vipBadge;
        this.crownImage = crownImage;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.cardLayoutA = cardLayoutA;
        this.cardLayoutB = cardLayoutB;
        this.cardLayoutC = cardLayoutC;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
        this.scrollText = scrollText;
        this.buyButton = buyButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.descText = descText;
        this.noteText = noteText;
        this.labelText = labelText;
        this.tagText = tagText;
        // The field quarterButton gets the view passed as primaryButton, so code using
        // quarterButton acts on that view.
        this.quarterButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.hintText = hintText;
        this.footerText = footerText;
        this.copyrightText = copyrightText;
    }
}
