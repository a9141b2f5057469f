/*
 * Shows ToCartoonBean styles as item_to_cartoon tiles with a single selection. The tile at
 * selectedPosition gets a rounded accent outline and accent-coloured text, while every other tile
 * has no background and grey text. setSelectedPosition moves the selection and refreshes only the
 * old and the new row. Both position fields start at 0, so the first tile begins selected.
 */
package com.zenlano.pictureshop.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.ToCartoonBean;
import com.zenlano.pictureshop.widget.RoundCorners;
import com.noober.background.drawable.DrawableCreator;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class ToCartoonAdapter extends BaseQuickAdapter<ToCartoonBean, BaseViewHolder> {

    public int selectedPosition = 0;
    /**
     * Row to refresh, and so un-highlight, on the next selection change.
     */
    public int lastSelectedPosition = 0;

    public ToCartoonAdapter(@Nullable List<ToCartoonBean> data) {
        super(R.layout.item_to_cartoon, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToCartoonBean item) {
        Glide.with(helper.itemView).load(item.getImage()).transform(new CenterCrop(), new RoundCorners(12)).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.name, item.getTitle());
        // Comparing against the holder's adapter position on each bind means the refreshed rows
        // pick up the new selection.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.image).setBackgroundDrawable(getSelectedDrawable());
            helper.setTextColor(R.id.name, Color.parseColor("#4136F2"));
        } else {
            helper.getView(R.id.image).setBackgroundDrawable(null);
            helper.setTextColor(R.id.name, Color.parseColor("#8E8E8E"));
        }
    }

    public final Drawable getSelectedDrawable() {
        // A new drawable is built on each call: 12 corner radius and 2 stroke width, each passed
        // through ConvertUtils.dp2px.
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(12.0F))
                .setStrokeWidth(ConvertUtils.dp2px(2.0F))
                .setStrokeColor(Color.parseColor("#4136F2"))
                .build();
    }
    /**
     * Example: with the selection at 0, calling with 3 sets selectedPosition to 3, refreshes rows
     * 0 and 3, then sets lastSelectedPosition to 3. Calling again with 3 returns without any
     * refresh.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        notifyItemChanged(lastSelectedPosition);
        notifyItemChanged(position);
        // This runs after both notifies so that the old row is the one refreshed before it is
        // forgotten.
        lastSelectedPosition = selectedPosition;
    }
}
