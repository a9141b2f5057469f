package com.zenlano.pictureshop.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.widget.RoundCorners;

import d.d.a.b;

/**
 * Shows input_url rather than output_url and sets no selected state.
 */
public class RecordAdapter extends BaseQuickAdapter<PictureShopBean, BaseViewHolder>  {

    public boolean editMode;
    @Override
    public void convert(BaseViewHolder helper, PictureShopBean item) {
        b.t(helper.itemView).s(item.getInput_url()).e0(new d.d.a.m.r.d.i(), new RoundCorners(12)).r0((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getConvert_type());
        if (editMode) {
            helper.i(R.id.select, true);
        } else {
            helper.i(R.id.select, false);
        }
    }

    /**
     * Passes layout id 0 and null data, so no item layout is set here.
     */
    protected RecordAdapter() {
        super(0, null);
    }
}
