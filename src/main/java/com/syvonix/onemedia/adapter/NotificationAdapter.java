/*
 * An adapter that shows each notice as a time line and a text made by joining its content pieces.
 * A non-empty piece whose type is "1" to "9" becomes a ClickableSpan that opens a matching screen,
 * mostly with the piece's id as an extra. Any other type stays plain text. Type "5" first reads
 * the stored reminder_mypublish value and, while it is 0, calls the NotificationCallback from
 * setClickListener instead of opening a screen. One Context is used both to inflate the rows and
 * to start these activities.
 */
package com.syvonix.onemedia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvonix.onemedia.adver.AdvRecevingActivity;
import com.syvonix.onemedia.beans.NoticContent;
import com.syvonix.onemedia.beans.NoticationBean;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;
import com.syvonix.onemedia.personalcenter.ChangePriceActivity;
import com.syvonix.onemedia.personalcenter.FeedBackListActivity;
import com.syvonix.onemedia.personalcenter.FeedBackListActivity2;
import com.syvonix.onemedia.personalcenter.JoinReceActivity;
import com.syvonix.onemedia.personalcenter.MyCoffersActivity;
import com.syvonix.onemedia.personalcenter.MySelfMediaActivity;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.pellemex.linzhilin.R;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

	private List<NoticationBean> notices;

	Context context;
	NotificationCallback clickListener;
	
	public NotificationAdapter(List<NoticationBean> notices , Context context){
		this.notices = notices;
		this.context = context;
	}
	public void setClickListener(NotificationCallback clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public int getCount() {
		// The notice list must not be null.
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NotificationViewHolder holder;
		if(convertView == null){ //需要初始化
			// A new row stores its holder in the tag, so a recycled row skips the findViewById
			// lookups.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_notication_layout, null);
			holder = new NotificationViewHolder();
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_notice);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		}else{
			holder = (NotificationViewHolder) convertView.getTag();
		}
		// The time string goes through Long.valueOf, which throws on a null or non-numeric value,
		// before DateUtils formats it.
		holder.timeView.setText(DateUtils.formatDateTime(Long.valueOf(notices.get(position).getTime())));
		StringBuffer sb = new StringBuffer();
		for(int i = 0 ; i < notices.get(position).getContent().size() ; i++){
			sb.append(notices.get(position).getContent().get(i).getContent());
		}
		String oriStr = sb.toString();
		SpannedString ss = new SpannedString(oriStr);
		// The joined text is copied into a SpannableStringBuilder because plain strings cannot
		// take spans.
		SpannableStringBuilder style = new SpannableStringBuilder(ss);
		int offset = 0;

		for(int i = 0 ; i < notices.get(position).getContent().size() ; i++){
			final NoticContent content = notices.get(position).getContent().get(i);
			final String spanSource = content.getContent();
			// An empty piece adds no characters and a null one adds "null", as in the joined string;
			// neither gets a link.
			if(spanSource == null || spanSource.length() == 0){
				offset += String.valueOf(spanSource).length();
				continue;
			}
			// The link goes on the piece's own place in the joined string, right after the text
			// of the pieces before it. For example, pieces "ab" and "b" give "abb", and the second
			// piece's link covers index 2.
			int start = offset;
			offset += spanSource.length();
			// The type must not be null for a non-empty piece, since equals is called on it. The
			// types are all different, so a piece gets at most one span.
			if(content.getType().equals("1")){		//更改报价成功信息		1
				style.setSpan(new ChangePriceSpan(content), start, start + spanSource.length(), 0);
				
			}
			if(content.getType().equals("2")){		//参加活动接收信息		2
				style.setSpan(new JoinReceSpan(content), start, start + spanSource.length(), 0);
				
			}
			if(content.getType().equals("3")){		//点评列表信息		3
				style.setSpan(new FeedBackListSpan(content), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("4")){		//我的自媒体信息信息		4
				style.setSpan(new MySelfMediaSpan(content), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("5")){		//我提醒的          5
				style.setSpan(new ReminderSpan(content), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("6")){		//我收藏的          6
				style.setSpan(new StarMediaDetailsSpan(content), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("7")){		//我的钱包          7
				// The wallet link takes no piece data and passes no extras.
				style.setSpan(new MyCoffersSpan(), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("8")){		//广告接收          8
				style.setSpan(new AdvRecevingSpan(content), start, start + spanSource.length(), 0);
			}
			if(content.getType().equals("9")){		//点评列表2          9
				style.setSpan(new FeedBackList2Span(content), start, start + spanSource.length(), 0);
			}
		}
		// LinkMovementMethod is what lets the text view pass touches to ClickableSpan. The text is
		// set once, after every piece has its link, so a notice with no pieces shows empty text.
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		holder.contentView.setText(style, TextView.BufferType.SPANNABLE);
		// A new long-click listener is set on every bind. It returns false, so a long press is not
		// used up here.
		convertView.setOnLongClickListener(new NotificationLongClickListener());
		
		
		return convertView;
	}
	
	
	private class NotificationViewHolder {
		
		TextView contentView;
		TextView timeView;
		
	}
	
	
	/**
	 * Opens the price-change screen, putting the piece's id under both "id" and "orderid" and its
	 * idtype under "change_price".
	 */
	private class ChangePriceSpan extends ClickableSpan {
		
		private final NoticContent content;

		public ChangePriceSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {        	
        	Intent intent = new Intent();
            intent.setClass(context, ChangePriceActivity.class);
            intent.putExtra("id", content.getId());
            intent.putExtra("orderid", content.getId());
			intent.putExtra("change_price", content.getIdtype());
            context.startActivity(intent);
        }
        
        /**
         * Overriding without calling super sets only the text color from R.color.blue_bg, so the
         * underline the default ClickableSpan draws is not added.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	
	private class JoinReceSpan extends ClickableSpan {
		
		private final NoticContent content;

		public JoinReceSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(context, JoinReceActivity.class);
            intent.putExtra("id", content.getId());
            context.startActivity(intent);
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }

	private class FeedBackListSpan extends ClickableSpan {
		
		private final NoticContent content;

		public FeedBackListSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	// Passes the id as "order_id" together with "refre" = "2".
        	context.startActivity(new Intent(context, FeedBackListActivity.class)
        	               .putExtra("order_id", content.getId())
        	               .putExtra("refre", "2")
        	               );
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	
	private class MySelfMediaSpan extends ClickableSpan {
		
		private final NoticContent content;

		public MySelfMediaSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(context, MySelfMediaActivity.class);
            intent.putExtra("id", content.getId());
            context.startActivity(intent);
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	
	private class ReminderSpan extends ClickableSpan {
		
		private final NoticContent content;

		public ReminderSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	// A missing value reads as 0. With no callback set, a tap at 0 does nothing.
        	if(SharedPrefs.getInstance(context).getInt("reminder_mypublish", 0) == 0){
        		if(clickListener != null){
        			clickListener.onReminderNeeded();
        		}
        	}else{
        		Intent intent = new Intent();
                intent.setClass(context, JoinReceActivity.class);
                intent.putExtra("id", content.getId());
    			// TAG is an int here, while AdvRecevingSpan puts a String under the same key.
    			intent.putExtra("TAG", 1);
                context.startActivity(intent);
        	}
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	private class StarMediaDetailsSpan extends ClickableSpan {
		
		private final NoticContent content;

		public StarMediaDetailsSpan(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(context, StarMediaDetailsActivity.class);
            intent.putExtra("id", content.getId());
            context.startActivity(intent);
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	
	private class MyCoffersSpan extends ClickableSpan {
		
		
		public MyCoffersSpan(){
		}
        @Override
        public void onClick(View v) {
        	Intent intent = new Intent();
            intent.setClass(context, MyCoffersActivity.class);
            context.startActivity(intent);
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	private class AdvRecevingSpan extends ClickableSpan {
		private final NoticContent content;
		public AdvRecevingSpan(final NoticContent content){
			this.content = content;
		}
		@Override
		public void onClick(View widget) {
			// Logs the piece's id under the tag "position" before opening the screen.
			Log.i("position", content.getId());
			Intent intent = new Intent();
            intent.setClass(context, AdvRecevingActivity.class);
            intent.putExtra("id", content.getId());
			intent.putExtra("TAG", "接单中");
			intent.putExtra("isAdv", true);
			intent.putExtra("platom", "4");
            context.startActivity(intent);
		}
		@Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
	}
	
	private class FeedBackList2Span extends ClickableSpan {
		
		private final NoticContent content;

		public FeedBackList2Span(final NoticContent content){
			this.content = content;
		}
        @Override
        public void onClick(View v) {
        	// Passes "source" as the int 2, the id as "order_id", and "userType" as the String
        	// "1".
        	context.startActivity(new Intent(context, FeedBackListActivity2.class)
        				.putExtra("source", 2)
        	               .putExtra("order_id", content.getId())
        	               .putExtra("userType", "1")
        	               );
        }
        
        @Override
        public void updateDrawState(TextPaint ds) {
        	ds.setColor(context.getResources().getColor(R.color.blue_bg));
        }
    }
	
}
