/*
 * Binds CommentBean items to item_comment rows in a list that looks endless. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder wraps each position back into the real list with a
 * modulo, so the comments repeat in a loop as the user scrolls. Each row loads the avatar through
 * Glide with a circle crop and fills the name and content text views.
 */
package com.zenlano.pictureshop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.CommentBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    public Context context;
    /**
     * The list is kept by reference and read on every bind.
     */
    public List<CommentBean> data;

    public CommentAdapter(Context context, List<CommentBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // data must hold at least one item, or this divides by zero.
        int pos = position % data.size();

        // With 5 comments, position 12 gives pos 2, so that row shows the third comment.
        Glide.with(holder.itemView).load(data.get(pos).getIcon()).apply(RequestOptions.circleCropTransform()).into(holder.image);
        holder.name.setText(data.get(pos).getName());
        holder.content.setText(data.get(pos).getContent());

    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentAdapter.ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE lets the list scroll almost without end; the real list size
        // is used only in the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView content;

        /**
         * The three views are looked up once per holder and reused on every rebind.
         */
        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            content = view.findViewById(R.id.content);
        }
    }

}
