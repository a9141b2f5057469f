/*
 * Shows history entries as item_history rows. Each row has the output image with centre crop and
 * corners of radius 12, the conversion type as its name, and a select marker whose selected state
 * follows the item's select flag. editMode decides whether the marker is visible. setEditMode sets
 * that flag and redraws every row only when its second argument is true.
 */
package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.widget.RoundCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<PictureShopBean, BaseViewHolder> {

    /**
     * convert reads this on every bind, so a change without a refresh only reaches rows bound
     * later.
     */
    public boolean editMode;

    public HistoryAdapter(@Nullable List<PictureShopBean> data) {
        super(R.layout.item_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PictureShopBean item) {
        Glide.with(helper.itemView).load(item.getOutput_url()).transform(new CenterCrop(), new RoundCorners(12)).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getConvert_type());
        // The selected state is set even while the marker is hidden, so turning edit mode on shows
        // each item's correct state.
        helper.getView(R.id.select).setSelected(item.isSelect());
        if (editMode) {
            helper.setVisible(R.id.select, true);
        } else {
            helper.setVisible(R.id.select, false);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode, boolean isShowEditIcon) {
        this.editMode = editMode;
        // When isShowEditIcon is false, only the flag changes and visible rows keep their old
        // marker until they are rebound.
        if (isShowEditIcon)
            notifyDataSetChanged();
    }
}
