package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.widget.RoundCorners;

import d.d.a.b;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<PictureShopBean, BaseViewHolder> {

    /**
     * Read on every bind. Changing it takes effect only when rows are rebound.
     */
    public boolean editMode;

    public HistoryAdapter(@Nullable List<PictureShopBean> data) {
        super(R.layout.item_history, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PictureShopBean item) {
        b.t(helper.itemView).s(item.getOutput_url()).e0(new d.d.a.m.r.d.i(), new RoundCorners(12)).r0((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getConvert_type());
        // Set from the item on every bind, so a recycled view never keeps the previous row's
        // selection.
        helper.getView(R.id.select).setSelected(item.isSelect());
        if (editMode) {
            helper.i(R.id.select, true);
        } else {
            helper.i(R.id.select, false);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebinds all rows only when isShowEditIcon is true. Otherwise the new mode appears only as
     * rows get rebound.
     */
    public void setEditMode(boolean editMode, boolean isShowEditIcon) {
        this.editMode = editMode;
        if (isShowEditIcon)
            notifyDataSetChanged();
    }
}
