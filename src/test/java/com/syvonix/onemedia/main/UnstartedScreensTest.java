/*
 * Opens screens that no code starts by building each one from an intent that carries the extras it
 * reads. The test then checks what it shows or does. A spread seeded on the server fills the
 * demand screen. The ad-type table in DictCache must load before step three can show its form
 * name.
 */
package com.syvonix.onemedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.linzhilin.R;
import com.syvonix.onemedia.AppTest;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.adver.KuhuActivity;
import com.syvonix.onemedia.adver.PersonalReleaseThreeActivity;
import com.syvonix.onemedia.fragment.PullToRefreshListViewTest;
import com.syvonix.onemedia.paycenter.PrePayBillAcitity;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Adverts;

public class UnstartedScreensTest extends AppTest {

    /** Screens that no code starts open with the extras they read: a demand's details, publishing step 3, the test list, the bill page. */
    @Test
    public void screensThatNothingStartsOpen() {
        server.addUser(PHONE, "secret1");
        String spread = Adverts.addSpread(server, PHONE, "春季新品", "1", "101", "5", "1");
        // The demand screen reads only the spread id and loads the rest from the server.
        KuhuActivity kuhu = Robolectric.buildActivity(KuhuActivity.class,
                new Intent().putExtra("id", spread)).setup().get();
        TextView title = kuhu.findViewById(R.id.tv_platom_name);
        waitFor("the demand's details", () -> "春季新品".contentEquals(title.getText()));
        assertEquals("100.0", ((TextView) kuhu.findViewById(R.id.tv_real_marking_money)).getText().toString());

        // Step three names its form from the ad-type map, so that map must be filled first.
        waitFor("the ad types", () -> DictCache.getMapByType(1).size() > 2);
        PersonalReleaseThreeActivity three = Robolectric.buildActivity(PersonalReleaseThreeActivity.class,
                new Intent().putExtra("platom", 4)).setup().get();
        assertEquals("纯文字", ((TextView) three.findViewById(R.id.tv_adv_form)).getText().toString());
        // Going on without agreeing to the protocol is refused with a toast.
        click(three, R.id.tv_release_three_next);
        assertEquals("请仔细阅读并同意星桥用户发布协议", toast());

        PullToRefreshListViewTest list = open(PullToRefreshListViewTest.class);
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.test_lv)).getRefreshableView();
        // Header and footer views are subtracted so that only data rows are counted, and there are
        // none.
        assertEquals(0, rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        assertFalse(open(PrePayBillAcitity.class).isFinishing());
    }
}
