/*
 * Binds each feedback entry into a row with its creation time and up to six thumbnail slots. Child
 * views are cached in a FeedBackItemHolder tag. For each entry, getView chooses a branch by URL
 * count, loads that many URLs in order into photo1 onward with Glide, hides the rest, and binds
 * one click listener per shown slot. Each listener keeps the adapter and the position, and reads
 * items and context again at click time to open a large image dialog.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.utils.DateUtils;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 意见反馈上传的图片的适配器 *
 */
public class FeedbackAdapter extends BaseAdapter {
    /**
     * This is package-visible because the listener classes read the current list from here when a
     * thumbnail is clicked.
     */
    List<FeedBackListBean> items;
    Context context;
    private BitmapUtils bitmapUtils;

    public FeedbackAdapter(Context context, List<FeedBackListBean> items) {
        this.items = items;
        this.context = context;
        bitmapUtils = new BitmapUtils(context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedBackItemHolder viewHolder;
        FeedBackListBean bean = items.get(position);
        // A holder and its seven child views are created only for a fresh row. Later binds reuse
        // them through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_addfeedback_listview, parent, false);
            viewHolder = new FeedBackItemHolder();
            viewHolder.photo1 = (ImageView) convertView.findViewById(R.id.ImageView01);
            viewHolder.photo2 = (ImageView) convertView.findViewById(R.id.ImageView02);
            viewHolder.photo3 = (ImageView) convertView.findViewById(R.id.ImageView03);
            viewHolder.photo4 = (ImageView) convertView.findViewById(R.id.ImageView04);
            viewHolder.photo5 = (ImageView) convertView.findViewById(R.id.ImageView05);
            viewHolder.photo6 = (ImageView) convertView.findViewById(R.id.ImageView06);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedBackItemHolder) convertView.getTag();
        }
        // Long.parseLong throws NumberFormatException on a null or non-numeric create_time, and
        // then no thumbnail of this row is bound.
        viewHolder.timeText.setText(DateUtils.formatDate(Long.parseLong(bean.getCreate_time())));
        // Sizes 1 to 6 are handled, and a longer list shows its first six; getUrls must be
        // non-null. An empty list hides every slot.
        viewHolder.photo1.setVisibility(View.VISIBLE);
        viewHolder.photo2.setVisibility(View.VISIBLE);
        viewHolder.photo3.setVisibility(View.VISIBLE);
        viewHolder.photo4.setVisibility(View.VISIBLE);
        viewHolder.photo5.setVisibility(View.VISIBLE);
        viewHolder.photo6.setVisibility(View.VISIBLE);
        // The branches are tested from the largest count down. So 6, 7 or more URLs all land here,
        // and each branch fills slots 1 to n from URLs 0 to n-1.
        if (items.get(position).getUrls().size() >= 6) {
            // centerCrop fills the slot and trims the overflow. The placeholder shows until the
            // image arrives.
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(1)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo2);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(2)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo3);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(3)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo4);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(4)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo5);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(5)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo6);
            // Each listener takes the adapter and the position, not the URL. The image opened is
            // read from the list at click time.
            viewHolder.photo1.setOnClickListener(new FeedbackImage1Listener(this, position));
            viewHolder.photo2.setOnClickListener(new FeedBackUrl1ClickListenerC(this, position));
            viewHolder.photo3.setOnClickListener(new FeedBackUrl2ClickListenerC(this, position));
            viewHolder.photo4.setOnClickListener(new FeedBackUrl3ClickListenerB(this, position));
            viewHolder.photo5.setOnClickListener(new FeedBackUrl4ClickListener(this, position));
            viewHolder.photo6.setOnClickListener(new FeedBackUrl5ClickListener(this, position));
        } else if (items.get(position).getUrls().size() == 5) {
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(1)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo2);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(2)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo3);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(3)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo4);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(4)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo5);
            // INVISIBLE keeps the empty sixth slot's space in the layout. The shorter branches use
            // GONE, which removes a slot entirely.
            viewHolder.photo6.setVisibility(View.INVISIBLE);
            viewHolder.photo1.setOnClickListener(new FeedBackUrl0ClickListenerD(this, position));
            viewHolder.photo2.setOnClickListener(new FeedBackUrl1ClickListenerE(this, position));
            viewHolder.photo3.setOnClickListener(new FeedBackUrl2ClickListenerD(this, position));
            // FeedbackImage4Listener and FeedbackImage5Listener open URLs 3 and 4, matching photo4
            // and photo5.
            viewHolder.photo4.setOnClickListener(new FeedbackImage4Listener(this, position));
            viewHolder.photo5.setOnClickListener(new FeedbackImage5Listener(this, position));
        } else if (items.get(position).getUrls().size() == 4) {
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(1)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo2);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(2)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo3);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(3)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo4);
            // With 4 URLs, slots 5 and 6 collapse and take no room.
            viewHolder.photo5.setVisibility(View.GONE);
            viewHolder.photo6.setVisibility(View.GONE);

            // FeedbackImage1ShortListener opens URL 0, the same image FeedbackImage1Listener opens
            // in the six-image branch.
            viewHolder.photo1.setOnClickListener(new FeedbackImage1ShortListener(this, position));
            viewHolder.photo2.setOnClickListener(new FeedBackUrl1ClickListener(this, position));
            viewHolder.photo3.setOnClickListener(new FeedBackUrl2ClickListener(this, position));
            viewHolder.photo4.setOnClickListener(new FeedBackUrl3ClickListener(this, position));
        } else if (items.get(position).getUrls().size() == 3) {
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(1)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo2);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(2)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo3);
            viewHolder.photo4.setVisibility(View.GONE);
            viewHolder.photo5.setVisibility(View.GONE);
            viewHolder.photo6.setVisibility(View.GONE);

            viewHolder.photo1.setOnClickListener(new FeedBackUrl0ClickListener(this, position));
            viewHolder.photo2.setOnClickListener(new FeedBackUrl1ClickListenerB(this, position));
            viewHolder.photo3.setOnClickListener(new FeedBackUrl2ClickListenerB(this, position));
        } else if (items.get(position).getUrls().size() == 2) {
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(1)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo2);
            // Unlike slots 4 to 6, photo3 is left INVISIBLE, so it still takes up space next to
            // the two loaded images.
            viewHolder.photo3.setVisibility(View.INVISIBLE);
            viewHolder.photo4.setVisibility(View.GONE);
            viewHolder.photo5.setVisibility(View.GONE);
            viewHolder.photo6.setVisibility(View.GONE);

            viewHolder.photo1.setOnClickListener(new FeedBackUrl0ClickListenerB(this, position));
            viewHolder.photo2.setOnClickListener(new FeedBackUrl1ClickListenerD(this, position));
        } else if (items.get(position).getUrls().size() == 1) {
            com.bumptech.glide.Glide.with(context).load(items.get(position).getUrls().get(0)).centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.photo1);

            viewHolder.photo2.setVisibility(View.GONE);
            viewHolder.photo3.setVisibility(View.GONE);
            viewHolder.photo4.setVisibility(View.GONE);
            viewHolder.photo5.setVisibility(View.GONE);
            viewHolder.photo6.setVisibility(View.GONE);

            viewHolder.photo1.setOnClickListener(new FeedBackUrl0ClickListenerC(this, position));
        } else {
            viewHolder.photo1.setVisibility(View.GONE);
            viewHolder.photo2.setVisibility(View.GONE);
            viewHolder.photo3.setVisibility(View.GONE);
            viewHolder.photo4.setVisibility(View.GONE);
            viewHolder.photo5.setVisibility(View.GONE);
            viewHolder.photo6.setVisibility(View.GONE);
        }
        return convertView;
    }
}
