/*
 * Handles the paged response for the advert's media list. It reads totalRow and the list array,
 * stores the parsed beans in selectedMediaList, sets the count text by the activity's mode and
 * hands the beans to mediaAdapter. loadType 1 is a fresh load that first clears mediaList;
 * loadType 2 is a next-page load whose pageNumber is stepped back on network failure or parse
 * error. Failures reach the adapter as appendData(null).
 */
package com.syvonix.onemedia.adver;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.MediaCanBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdvListCallback
  extends RequestCallBack<String>
{
  final AdvRecevingActivity activity;
  /**
   * 1 for a first or refreshed load, 2 for the next page; any other value skips both the clear and
   * the page rollback.
   */
  private final int loadType;
  
  AdvListCallback(final AdvRecevingActivity activity, final int loadType) {
    this.activity = activity;
    this.loadType = loadType;
  }
  
  /**
   * Any failure puts the adapter footer in its failed state. For loadType 2, pageNumber is
   * lowered by one so the failed page is not counted.
   */
  public void onFailure(final HttpException arg0, final String arg1) {
    this.activity.mediaAdapter.appendData(null);
    if (this.loadType == 2) {
      this.activity.pageNumber--;
    }
  }
  
  public void onSuccess(final ResponseInfo<String> arg0) {
    if (this.loadType == 1) {
      this.activity.mediaList.clear();
    }
    Log.e("posiyion", arg0.result);
    // Counts beans whose order_status parses to 3; only the marking branch below shows this count.
    int i = 0;
    try {
      JSONObject localJSONObject = JsonHandler.parseDataObject(arg0.result);
      this.activity.selectedCount = localJSONObject.getInt("totalRow");
      JSONArray localJSONArray = localJSONObject.getJSONArray("list");
      this.activity.selectedMediaList = JsonHandler.fromJsonList(localJSONArray.toString(), MediaCanBean[].class);
      Iterator localIterator = this.activity.selectedMediaList.iterator();
      while (localIterator.hasNext()) {
        if (Integer.parseInt(((MediaCanBean)localIterator.next()).getOrder_status()) == 3) {
          i += 1;
        }
      }
      // entries that are dropped from the list while marketing
      ArrayList refundingMediaBeans = new ArrayList();
      // Statuses 0 and 4 always qualify, and status 1 only when the TAG extra is 营销中; the
      // collected beans are removed only in that same mode, so every other mode keeps all entries.
      Iterator refundingIterator = this.activity.selectedMediaList.iterator();
      while (refundingIterator.hasNext()) {
        MediaCanBean bean = (MediaCanBean)refundingIterator.next();
        if ((bean.getOrder_status().equals("0"))
            || (bean.getOrder_status().equals("4"))
            || ((bean.getOrder_status().equals("1")) && (this.activity.getIntent().getStringExtra("TAG").equals("营销中")))) {
          refundingMediaBeans.add(bean);
        }
      }
      if (this.activity.getIntent().getStringExtra("TAG").equals("营销中")) {
        this.activity.selectedMediaList.removeAll(refundingMediaBeans);
      }
      LogUtils2.debug("TAG--->" + this.activity.selectedMediaList.size());
      // At most one text branch runs, checked in order: the order-taking TAG, then isAdv, then the
      // marking extra. With none of them the count text stays as it was. In the first two branches
      // a totalRow of 0 replaces the count with the no-orders text.
      if ("接单中".equals(this.activity.getIntent().getStringExtra("TAG"))) {
        this.activity.orderCountText.setText("已有" + this.activity.selectedCount + "个朋友圈接单");
        if (this.activity.selectedCount == 0) {
          this.activity.orderCountText.setText("暂无朋友圈接单");
        }
      }
      else if (this.activity.isAdv) {
        this.activity.orderCountText.setText("有" + this.activity.selectedCount + "个朋友圈正在接单");
        if (this.activity.selectedCount == 0) {
          this.activity.orderCountText.setText("暂无朋友圈接单");
        }
      } else if (this.activity.getIntent().getBooleanExtra("marking", false)) {
          // Uses the status-3 count i, not totalRow; e.g. three status-3 beans give 有3个朋友圈正在营销,
          // and an i of 0 hides the receive-order layout.
          this.activity.orderCountText.setText("有" + i + "个朋友圈正在营销");
        this.activity.topBanner.setTitle("营销中");
        if (i == 0) {
          this.activity.receiveOrderLayout.setVisibility(View.GONE);
        }
      }
      // Appends the page after filtering; for loadType 1 this follows the clear of mediaList at
      // the top.
      this.activity.mediaAdapter.appendData(this.activity.selectedMediaList);
      return;
    } catch (JSONException e) {
      this.activity.mediaAdapter.appendData(null);
      e.printStackTrace();
      if (this.loadType == 2) {
        this.activity.pageNumber--;
      }
      this.activity.mediaAdapter.appendData(null);
    } catch (JsonHandlerException e) {
      this.activity.mediaAdapter.appendData(null);
      e.printStackTrace();
      if (this.loadType == 2) {
        this.activity.pageNumber--;
      }
      this.activity.mediaAdapter.appendData(null);
    }
  }
}
