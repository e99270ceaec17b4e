/*
 * Binds each entry of the activity's pendingMediaList to a recycled list row. Head image and QR
 * code load through Glide, then title, level icon, gender, region and a flow of industry and tag
 * labels are filled in. The adapter keeps no list of its own: count, items and rows all read the
 * activity's list at the moment they are called, so changes to that list appear only after the
 * adapter is told the data set changed. Each row's cancel button gets a CancelOrderClickListener
 * bound to that row's position.
 */
package com.syvonix.onemedia.adver;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.CustomFlowLayout;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.pellemex.linzhilin.R;

class AdvListAdapter
  extends BaseAdapter
{
  /**
   * Owning activity; its pendingMediaList is the data source for every method here.
   */
  final AdvRecevingActivity activity;

  public AdvListAdapter(final AdvRecevingActivity activity) {
    this.activity = activity;
  }
  
  public int getCount() {
    return this.activity.pendingMediaList.size();
  }
  
  public Object getItem(final int position) {
    return this.activity.pendingMediaList.get(position);
  }
  
  public long getItemId(final int position) {
    // The position doubles as the id, so an id follows the slot, not the entry, when the list
    // changes.
    return position;
  }
  
  public View getView(final int position, View view, final ViewGroup parent) {
    ViewHolder viewHolder;
    // A null view means no row to recycle, so the layout is inflated once, its child views looked
    // up and kept in a ViewHolder stored as the tag; recycled rows take that holder back and skip
    // the lookups.
    if (view == null) {
      viewHolder = new ViewHolder(this);
      view = LayoutInflater.from(this.activity).inflate(R.layout.item_cancel_order_layout, null);
      viewHolder.qrView = ((ImageView)view.findViewById(R.id.imageView2));
      viewHolder.headView = ((ImageView)view.findViewById(R.id.iv_maring_detail_head));
      viewHolder.levelView = ((ImageView)view.findViewById(R.id.iv_leavl));
      viewHolder.titleView = ((TextView)view.findViewById(R.id.tv_title));
      viewHolder.labelFlow = ((CustomFlowLayout)view.findViewById(R.id.flow_label));
      viewHolder.genderView = ((TextView)view.findViewById(R.id.tv_sex));
      viewHolder.regionView = ((TextView)view.findViewById(R.id.tv_quanguo));
      viewHolder.cancelButton = ((Button)view.findViewById(R.id.btn_order_cancel));
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder)view.getTag();
    }
    com.bumptech.glide.Glide.with(this.activity)
    .load(this.activity.pendingMediaList.get(position).getImage_url())
    .centerCrop()
    .placeholder(R.drawable.default_logo_yuanjiao)
    .into(viewHolder.headView);
    com.bumptech.glide.Glide.with(this.activity).load(this.activity.pendingMediaList.get(position).getQr_code_url())
      .centerCrop().placeholder(R.drawable.default_logo_yuanjiao).into(viewHolder.qrView);
    viewHolder.titleView.setText(this.activity.pendingMediaList.get(position).getMedia_name());
    LevelImageHelper.setLevelImage(this.activity, this.activity.pendingMediaList.get(position).getLevel(),
      viewHolder.levelView);
    // -1 means no gender and stays when the field is empty or holds the text null; any value other
    // than 1 or 2 falls to the unrestricted text, e.g. "2" shows 女 and "" shows 不限.
    int sex = -1;
    if ((!"null".equals(this.activity.pendingMediaList.get(position).getGender()))
        && (!TextUtils.isEmpty(this.activity.pendingMediaList.get(position).getGender()))) {
      sex = Integer.valueOf(this.activity.pendingMediaList.get(position).getGender()).intValue();
    }
    switch (sex) {
    case 1:
      viewHolder.genderView.setText("男");
      break;
    case 2:
      viewHolder.genderView.setText("女");
      break;
    case -1:
    default:
      viewHolder.genderView.setText("不限");
    }
    // Empty, blank, the text null or the code "1" all show the nationwide label; any other value
    // is parsed as an int area code and looked up in DictCache.
    if ((("null".equals(this.activity.pendingMediaList.get(position).getRegion()))
        || (TextUtils.isEmpty(this.activity.pendingMediaList.get(position).getRegion())) || (this.activity.pendingMediaList
        .get(position).getRegion().trim().length() == 0))
        || (this.activity.pendingMediaList.get(position).getRegion().equals("1"))) {
      viewHolder.regionView.setText("全国");
    } else {
      viewHolder.regionView.setText(DictCache.getAreaName(Integer.valueOf(
        this.activity.pendingMediaList.get(position).getRegion()).intValue()));
    }
    // A recycled row still holds the previous item's labels, so they are cleared before industry
    // labels and then tag labels are added.
    viewHolder.labelFlow.removeAllViews();
    String ind = this.activity.pendingMediaList.get(position).getTrade();
    if (!TextUtils.isEmpty(ind)) {
      DictCache.addIndustryFlowViews(ind, this.activity, viewHolder.labelFlow);
    }
    String lab = this.activity.pendingMediaList.get(position).getLabel();
    if (!TextUtils.isEmpty(lab)) {
      DictCache.addTagFlowViews(lab, this.activity, viewHolder.labelFlow);
    }
    viewHolder.cancelButton.setTextColor(this.activity.getResources().getColor(R.color.hongse));
    viewHolder.cancelButton.setBackgroundResource(R.drawable.hongse);
    // A new listener on every bind captures the current position, so a recycled button never acts
    // on the row it showed before.
    viewHolder.cancelButton.setOnClickListener(new CancelOrderClickListener(this, position));
    return view;
  }
}
