/*
 * Toggles the selected flag of the tapped row in the activity's canList, recounts all selected
 * beans, shows that count in the activity's counter text and asks the shared adapter to redraw the
 * list.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.widget.AdapterView;

import com.syvonix.onemedia.beans.ConnectingSheetBean;

class ChoseItemClickListener implements AdapterView.OnItemClickListener {
    final ConnectingSheetActivity activity;

    ChoseItemClickListener(ConnectingSheetActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.canList.get(position).setSelect(!activity.canList.get(position).isSelect());
        int countChose=0;
        for(ConnectingSheetBean bean:activity.canList){
            if(bean.isSelect()){
                countChose++;
            }
        }
        activity.countText.setText("已选择"+countChose+"个朋友圈");
        // The redraw is needed so the tapped row's check icon follows its flipped flag.
        activity.canAdapter.notifyDataSetChanged();
    }
}
