/*
 * Holds typed references for the main layout's three bottom tabs. Each tab has a LinearLayout
 * container, an ImageView icon and a TextView label, and the fields are grouped by kind rather
 * than by tab. A subclass passes all nine views, and the constructor stores them after handing the
 * first three arguments to ViewDataBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The main shell: three bottom tabs, each a container with an icon and a label.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconAlbum;
    @NonNull
    public final ImageView iconHome;
    @NonNull
    public final ImageView iconMine;
    @NonNull
    public final TextView labelAlbum;
    @NonNull
    public final TextView labelHome;
    @NonNull
    public final TextView labelMine;
    @NonNull
    public final LinearLayout tabAlbum;
    @NonNull
    public final LinearLayout tabHome;
    @NonNull
    public final LinearLayout tabMine;

    /**
     * The parameter order runs icons, labels, then containers, each as album, home, mine. A caller
     * must keep this order, because same-typed arguments in the wrong place are accepted silently.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconAlbum, ImageView iconHome, ImageView iconMine, TextView labelAlbum, TextView labelHome, TextView labelMine, LinearLayout tabAlbum, LinearLayout tabHome, LinearLayout tabMine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconAlbum = iconAlbum;
        this.iconHome = iconHome;
        this.iconMine = iconMine;
        this.labelAlbum = labelAlbum;
        this.labelHome = labelHome;
        this.labelMine = labelMine;
        this.tabAlbum = tabAlbum;
        this.tabHome = tabHome;
        this.tabMine = tabMine;
    }
}
