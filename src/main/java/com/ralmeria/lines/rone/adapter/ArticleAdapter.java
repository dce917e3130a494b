/*
 * Binds each article row: Glide loads the item's image with a placeholder shown until it arrives,
 * and the row's two text fields are filled from title and title2.
 */
package com.ralmeria.lines.rone.adapter;

import android.widget.ImageView;

import androidx.media.R;

import com.ralmeria.lines.rone.entity.ArticleModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> data) {
        super(com.ralmeria.lines.rone.R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(com.ralmeria.lines.rone.R.mipmap.img_placeholder)
                .into((ImageView) holder.findView(com.ralmeria.lines.rone.R.id.iv));
        holder.setText(R.id.title,item.title);
        // The dash goes in front of the text, so a title2 of "x" shows as "——x".
        holder.setText(com.ralmeria.lines.rone.R.id.title2,"——"+item.title2);
    }


}
