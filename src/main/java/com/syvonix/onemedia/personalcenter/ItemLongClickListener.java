/*
 * Long-press handler for the published list. It reads the status text drawn on the row's status
 * button, then either opens a delete confirmation or refuses with a toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final MyPublishFragment fragment;

	ItemLongClickListener(MyPublishFragment myPublishFragment) {
		this.fragment = myPublishFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View view,
			final int position, long id) {
		Log.i("position", "0000000000");
		String statu = ((Button) view.findViewById(R.id.btn_mp_status)).getText()
				.toString();
		// Rows labelled 接单中 or 营销中 cannot be deleted; any other label opens the dialog. The label
		// comes from MyPublishAdapter's status switch.
		if (!statu.equals("接单中") && !statu.equals("营销中")) {
			fragment.dialog.showPromotionDialogHidden("是否删除", "取消", "确定", new DeleteConfirmListener(this,
					position));
		}else{
			ToastUtil.showToast(fragment.getActivity(), statu
					+ "的单子不能删除");
		}
		// Returning false reports the long press as not consumed.
		return false;
	}
}
