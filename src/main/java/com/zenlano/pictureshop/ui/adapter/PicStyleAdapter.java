/*
 * Lists LCHomeFunction entries as item_pic_style cards. Each card takes its style title, a big
 * picture and a small picture from the entry's server data. Glide loads both pictures with centre
 * crop and corners of radius 12.
 */
package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.LCHomeFunction;
import com.zenlano.pictureshop.widget.RoundCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class PicStyleAdapter extends BaseQuickAdapter<LCHomeFunction, BaseViewHolder> {


    public PicStyleAdapter(@Nullable List<LCHomeFunction> data) {
        super(R.layout.item_pic_style, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LCHomeFunction item) {
        helper.setText(R.id.name, item.getServerData().getStyleTitle());
        // Each image view gets its own Glide request tied to the row's item view, one for the big
        // picture and one for the small.
        Glide.with(helper.itemView).load(item.getServerData().getBigPic()).transform(new CenterCrop(),new RoundCorners(12)).into((ImageView) helper.getView(R.id.big_iv));
        Glide.with(helper.itemView).load(item.getServerData().getSmallPic()).transform(new CenterCrop(),new RoundCorners(12)).into((ImageView) helper.getView(R.id.little_iv));
    }

}
