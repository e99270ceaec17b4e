/*
 * Keeps an editor's content as an ordered list of Segment runs (plain text, link, image) and turns
 * edits at a caret position into changes to that list. Each public edit locates the run at the
 * caret through findSegmentAt, which maps a flat position onto a run index and offset using
 * display lengths. It then merges, splits or removes runs, stores the new caret in cursor and, if
 * a listener is set, hands it a SpannableString rebuilt from all runs. Positions count displayed
 * characters, the same text buildSpannable builds, so callers must pass positions from the text
 * last delivered. getHtml joins each run's output form: text as is, links as anchor tags, images
 * as img tags.
 */
package com.syvonix.onemedia.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;

import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本处理基本类
 * 
 */
public class RichTextBuffer {
	/**
	 * Used only as the log tag.
	 */
	private String tag = "InputUtils";
	/**
	 * Order matters: a run's first character sits at the sum of the display lengths of the runs
	 * before it.
	 */
	private List<Segment> segments;
	private TextChangeListener listener;
	private int maxWidth;
	private Context context;
	/**
	 * Caret computed by the last edit and sent with each listener callback; no method here reads
	 * it back.
	 */
	private int cursor = 0;

	public RichTextBuffer(Context context, int width) {
		this.context = context;
		this.segments = new ArrayList<Segment>();
		// Leaves 40 pixels of margin; with the 20-pixel inset in buildSpannable an image spans 20
		// to width-20, e.g. width 720 gives maxWidth 680 and bounds 20..700.
		this.maxWidth = width - 40;
	}

	/**
	 * 构建<a>链接标签，缺少http时自动补全
	 * 
	 * @param url
	 */
	private String buildLinkTag(String url) {
		if (!url.contains("http")) {
			url = "http://" + url;
		}
		return "<a href=\"" + url + "\">" + url + "</a>";
	}

	/**
	 * 构建SpannableString
	 * 
	 * @return
	 */
	private SpannableString buildSpannable() {
		// Joins the display forms so positions in the span match those findSegmentAt computes.
		StringBuffer showText = new StringBuffer();
		for (int i = 0; i < segments.size(); i++) {
			showText.append(segments.get(i).getDisplayText());
		}

		SpannableString span = new SpannableString(showText.toString());

		Segment segment = null;
		BitmapFactory.Options options = null;
		int start = 0;
		int initPadding = 20;

		for (int i = 0; i < segments.size(); i++) {
			segment = segments.get(i);
			// Links get only a colour span over their display characters; exclusive-inclusive lets
			// characters typed at the link's end take the colour too.
			if (segment.getType() == 1) {
				span.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.text_color_table_select)), start,
						start + segment.getDisplayLength(),
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (segment.getType() == 2) {
				options = new BitmapFactory.Options();
				// This first pass reads only the image dimensions; no pixels are decoded.
				options.inJustDecodeBounds = true;
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				BitmapFactory.decodeFile(segment.getSource(), options);
				int[] source = { options.outHeight, options.outWidth };
				int max = source[0] > source[1] ? source[0] : source[1];
				if (max > 1024) {
					// Subsamples large images: a 3000x2000 file asks for 3000/1024+1 = 3, and the
					// decoder may round that down to a power of two.
					options.inSampleSize = max / 1024 + 1;
				}
				options.inJustDecodeBounds = false;
				Bitmap bitmap = BitmapFactory.decodeFile(segment.getSource(),
						options);
				Drawable drawable = new BitmapDrawable(context.getResources(),
						bitmap);

				// Scales to maxWidth while keeping the aspect ratio: an intrinsic 500x250 with
				// maxWidth 1000 gives ratio 2 and height 500.
				float ratio = (float) maxWidth / drawable.getIntrinsicWidth();
				drawable.setBounds(
						initPadding,
						initPadding,
						initPadding + maxWidth,
						initPadding
								+ (int) (ratio * drawable.getIntrinsicHeight()));

				// The picture covers the img tag characters on screen, so the tag's length still
				// counts toward positions.
				span.setSpan(new ImageSpan(drawable,
						DynamicDrawableSpan.ALIGN_BASELINE), start, start
						+ segment.getDisplayLength(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			// Advances past this run so the next span starts where its text begins.
			start += segment.getDisplayLength();
		}

		return span;
	}

	/**
	 * 通过位置得到SegmentPosition对象
	 * 
	 * @param selectionStart
	 * @return
	 */
	private SegmentPosition findSegmentAt(int selectionStart) {
		// Returns the first run whose cumulative end is at or past the position, so a boundary
		// belongs to the earlier run: with lengths 5 and 10, position 5 gives run 0, atEnd true,
		// offset 5, and position 7 gives run 1, offset 10+7-15 = 2. A position beyond the total
		// leaves the defaults: run 0, not at end, offset 0.
		SegmentPosition position = new SegmentPosition();

		int count = segments.size();

		int start = 0;
		int offset = 0;
		int i;
		for (i = 0; i < count; i++) {
			offset = segments.get(i).getDisplayLength();
			start += offset;
			if (selectionStart > start) {
				continue;
			}
			position.setSegmentIndex(i);
			position.setAtEnd(selectionStart == start);
			Log.e(tag, "lenght-->" + segments.get(i).getDisplayLength()
					+ "   index-->" + selectionStart + "   total--->" + start);

			position.setOffset(segments.get(i).getDisplayLength()
					+ selectionStart - start);
			break;
		}
		Log.e(tag, "index-->" + position.getSegmentIndex() + "  isend-->"
				+ position.isAtEnd() + "  start--->" + position.getOffset());
		return position;
	}

	/**
	 * 构建<img>的标签
	 * 
	 * @param url
	 * @return
	 */
	private String buildImageTag(String url) {
		return "<img src=\"" + url + "\" class=\"pic\">";
	}

	/**
	 * 插入一个图片片段
	 * 
	 * @param path
	 * @param url
	 * @param index
	 */
	private void insertImageSegment(String path, String url, int index) {
		// Image runs show and output the same img tag carrying url, while the local path stays in
		// source for decoding in buildSpannable.
		Segment segment = new Segment();
		segment.setType(2);
		segment.setSource(path);
		segment.setDisplayText(buildImageTag(url));
		segment.setOutputText(buildImageTag(url));
		segments.add(index, segment);
	}

	/**
	 * 得到所有字符的数量
	 * 
	 * @return
	 */
	private int totalLength() {
		// The sum of display lengths, which is also the largest valid caret position.
		int total = 0;
		for (int i = 0; i < segments.size(); i++) {
			total += segments.get(i).getDisplayLength();
		}
		return total;
	}

	/**
	 * 插入将要输入的文本
	 * 
	 * @param text
	 * @param index
	 */
	private void insertTextSegment(String text, int index) {
		Segment segment = new Segment();
		segment.setType(0);
		segment.setSource(text);
		segment.setDisplayText(text);
		segment.setOutputText(text);
		segments.add(index, segment);
	}

	/**
	 * 插入URL片段
	 * 
	 * @param url
	 * @param index
	 */
	private void insertLinkSegment(String url, int index) {
		// source keeps the url as typed; display and output use the prefixed form, so the visible
		// link can be longer than what was entered.
		Segment segment = new Segment();
		segment.setType(1);
		segment.setSource(url);
		if (!url.contains("http")) {
			url = "http://" + url;
		}
		segment.setDisplayText(url);
		segment.setOutputText(buildLinkTag(url));
		segments.add(index, segment);
	}

	public String getHtml() {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < segments.size(); i++) {
			buffer.append(segments.get(i).getOutputText());
		}
		return buffer.toString();
	}

	/**
	 * 处理删除字符事件
	 * 
	 * @param selectionStart
	 */
	public void deleteBackward(int selectionStart) {
		// At position 0 nothing precedes the caret, so it returns without notifying the listener.
		if (selectionStart == 0)
			return;

		SegmentPosition position = findSegmentAt(selectionStart);
		// With no runs, only the listener call happens, carrying the previous cursor.
		if (segments.size() > 0) {
			Segment segment = segments.get(position.getSegmentIndex());

			if (segment.getType() == 0) {
				String subSource;
				// At the run's end the last character goes; inside it the character before the
				// offset is cut, e.g. offset 3 in hello gives helo; an emptied text run stays in
				// the list with length 0.
				if (position.isAtEnd()) {
					subSource = segment.getDisplayText().substring(
							0,
							segment.getDisplayText().length() - 1);
				} else {
					String before = segment.getSource().substring(0,
							position.getOffset() - 1);
					String after = segment.getSource().substring(
							position.getOffset(),
							segment.getDisplayLength());
					subSource = before + after;
				}
				segment.setSource(subSource);
				segment.setDisplayText(subSource);
				segment.setOutputText(subSource);
				cursor = selectionStart - 1;
			} else {
				// 链接或图片片段整体删除
				segments.remove(position.getSegmentIndex());
				// Subtracting the offset puts the caret at the removed run's start, e.g. a
				// 30-character tag ending at 35 leaves cursor 5.
				cursor = selectionStart - position.getOffset();
			}
		}

		if (listener != null) {
			listener.onTextChanged(buildSpannable(), cursor);
		}
	}

	/**
	 * Only one listener is kept; a later call replaces it, and null stops notifications.
	 */
	public void setListener(TextChangeListener listener) {
		this.listener = listener;
	}

	public void insertText(String text, int selectionStart) {
		Segment segment = null;
		// At the end, text joins the last run when it is plain text, so repeated appends keep a
		// single run.
		if (selectionStart == totalLength()) {
			if (segments.size() > 0
					&& segments.get(segments.size() - 1).getType() == 0) {
				segment = segments.get(segments.size() - 1);
				String t = segment.getSource() + text;
				segment.setSource(t);
				segment.setDisplayText(t);
				segment.setOutputText(t);
			} else {
				segment = new Segment();
				segment.setType(0);
				segment.setSource(text);
				segment.setDisplayText(text);
				segment.setOutputText(text);
				segments.add(segment);
			}
		} else {
			// Reached only with a non-empty buffer: an empty one has total length 0 and took the
			// branch above.
			if (selectionStart == 0) {
				if (segments.size() > 0) {
					segment = segments.get(0);
					if (segment.getType() == 0) {
						String t = text + segment.getSource();
						segment.setSource(t);
						segment.setDisplayText(t);
						segment.setOutputText(t);
					} else {
						insertTextSegment(text, 0);
					}
				}
			} else {
				SegmentPosition position = findSegmentAt(selectionStart);
				// A boundary belongs to the earlier run, so text after a link or image goes into
				// the following text run or a new one, never into the link.
				if (position.isAtEnd()) {
					if (segments.get(position.getSegmentIndex()).getType() == 0) {
						segment = segments.get(position.getSegmentIndex());
						String t = segment.getSource() + text;
						segment.setSource(t);
						segment.setDisplayText(t);
						segment.setOutputText(t);
					} else {
						// Index+1 exists here: being at the end of the last run would put the
						// caret at the total length, which was handled above.
						if (segments.get(position.getSegmentIndex() + 1)
								.getType() == 0) {
							segment = segments.get(position.getSegmentIndex() + 1);
							String t = text + segment.getSource();
							segment.setSource(t);
							segment.setDisplayText(t);
							segment.setOutputText(t);
						} else {
							segment = new Segment();
							segment.setType(0);
							segment.setSource(text);
							segment.setDisplayText(text);
							segment.setOutputText(text);
							segments.add(position.getSegmentIndex() + 1, segment);
						}
					}
				} else {
					// Splices into a text run at the offset: inserting XY at offset 2 of abcd
					// gives abXYcd.
					segment = segments.get(position.getSegmentIndex());
					if (segment.getType() == 0) {
						String before = segment.getSource().substring(0,
								position.getOffset());
						String after = segment.getSource().substring(
								position.getOffset(),
								segment.getDisplayLength());
						String t = before + text + after;
						segment.setSource(t);
						segment.setDisplayText(t);
						segment.setOutputText(t);
					}
				}
			}
		}
		
		cursor = selectionStart + text.length();
		if (listener != null) {
			listener.onTextChanged(buildSpannable(), cursor);
		}
	}

	/**
	 * 插入<img>，同时把根据索引把这段富文本拆分开来。
	 * 
	 * @param path
	 * @param url
	 * @param selectionStart
	 */
	public void insertImage(String path, String url, int selectionStart) {
		// -1 means the caret is at neither the start nor the end, so the run must be located.
		int index = -1;
		if (selectionStart == totalLength()) {
			index = segments.size();
		}
		// For an empty buffer both tests match, and both give index 0.
		if (selectionStart == 0) {
			index = 0;
		}
		if (index != -1) {
			insertImageSegment(path, url, index);
		} else {
			SegmentPosition position = findSegmentAt(selectionStart);
			if (position.isAtEnd()) {
				insertImageSegment(path, url, position.getSegmentIndex() + 1);
			} else {
				Segment segment = segments.get(position.getSegmentIndex());
				// Splits the text run into before, image and after, at indexes i, i+1 and i+2.
				if (segment.getType() == 0) {
					String before = segment.getSource().substring(0,
							position.getOffset());
					String after = segment.getSource().substring(
							position.getOffset(),
							segment.getDisplayLength());
					segment.setSource(before);
					segment.setDisplayText(before);
					segment.setOutputText(before);

					insertImageSegment(path, url, position.getSegmentIndex() + 1);
					insertTextSegment(after, position.getSegmentIndex() + 2);
				}
			}
		}
		
		// Advances by the tag's length, which equals the image run's display length.
		cursor = selectionStart + buildImageTag(url).length();
		if (listener != null) {
			listener.onTextChanged(buildSpannable(), cursor);
		}
	}

	/**
	 * 输入链接，同时根据索引把这段富文本拆分开来。
	 * 链接在插入时，会有不同的颜色显示
	 * 
	 * @param url
	 * @param selectionStart
	 */
	public void insertUrl(String url, int selectionStart) {
		LogUtils2.debug(tag, "addUrl  value-->" + url + "  index--->"
				+ selectionStart);
		int index = -1;
		if (selectionStart == totalLength()) {
			index = segments.size();
		}
		
		if (selectionStart == 0) {
			index = 0;
		}
		
		if (index != -1) {
			insertLinkSegment(url, index);
		} else {
			// Same placement rules as insertImage, with a link run in place of an image run.
			SegmentPosition position = findSegmentAt(selectionStart);
			if (position.isAtEnd()) {
				insertLinkSegment(url, position.getSegmentIndex() + 1);
			} else {
				Segment segment = segments.get(position.getSegmentIndex());
				if (segment.getType() == 0) {
					String before = segment.getSource().substring(0,
							position.getOffset());
					String after = segment.getSource().substring(
							position.getOffset(),
							segment.getDisplayLength());
					segment.setSource(before);
					segment.setDisplayText(before);
					segment.setOutputText(before);

					insertLinkSegment(url, position.getSegmentIndex() + 1);
					insertTextSegment(after, position.getSegmentIndex() + 2);
				}
			}
		}
		// The caret goes past the link as shown, with the http:// that insertLinkSegment adds.
		cursor = selectionStart + (url.contains("http") ? url : "http://" + url).length();
		if (listener != null) {
			listener.onTextChanged(buildSpannable(), cursor);
		}
	}
}
