/*
 * Binds PictureShopBean records to rows showing the input image, with centre crop and corners of
 * radius 12, and the conversion type. The select marker is visible only while editMode is true.
 * Unlike HistoryAdapter, it loads the input URL rather than the output URL and does not set the
 * marker's selected state.
 */
package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.widget.RoundCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RecordAdapter extends BaseQuickAdapter<PictureShopBean, BaseViewHolder>  {

    /**
     * No setter is shown, so callers set this field and refresh rows themselves for the marker to
     * change.
     */
    public boolean editMode;
    @Override
    public void convert(BaseViewHolder helper, PictureShopBean item) {
        Glide.with(helper.itemView).load(item.getInput_url()).transform(new CenterCrop(), new RoundCorners(12)).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getConvert_type());
        if (editMode) {
            helper.setVisible(R.id.select, true);
        } else {
            helper.setVisible(R.id.select, false);
        }
    }

    protected RecordAdapter() {
        super(0, null);
    }
}
