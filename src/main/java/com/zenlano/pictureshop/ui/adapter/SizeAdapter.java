/*
 * Fills item_size rows from SizeBean items, putting each item's title into one text view and its
 * details into the other.
 */
package com.zenlano.pictureshop.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.SizeBean;

import java.util.List;

public class SizeAdapter extends BaseQuickAdapter<SizeBean, BaseViewHolder> {

    public SizeAdapter(@Nullable List<SizeBean> data) {
        super(R.layout.item_size, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SizeBean item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.size, item.getDetails());
    }
}
