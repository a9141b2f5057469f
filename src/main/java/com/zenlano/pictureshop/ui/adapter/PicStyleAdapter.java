package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.LCHomeFunction;
import com.zenlano.pictureshop.widget.RoundCorners;

import d.d.a.b;

import java.util.List;

/**
 * getServerData() must be non-null for every item, because all three fields are read from it.
 */
public class PicStyleAdapter extends BaseQuickAdapter<LCHomeFunction, BaseViewHolder> {


    public PicStyleAdapter(@Nullable List<LCHomeFunction> data) {
        super(R.layout.item_pic_style, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LCHomeFunction item) {
        helper.setText(R.id.name, item.getServerData().getStyleTitle());
        // Both pictures go through the same transform chain with a radius of 12, so their corners
        // match.
        b.t(helper.itemView).s(item.getServerData().getBigPic()).e0(new d.d.a.m.r.d.i(),new RoundCorners(12)).r0((ImageView) helper.getView(R.id.big_iv));
        b.t(helper.itemView).s(item.getServerData().getSmallPic()).e0(new d.d.a.m.r.d.i(),new RoundCorners(12)).r0((ImageView) helper.getView(R.id.little_iv));
    }

}
