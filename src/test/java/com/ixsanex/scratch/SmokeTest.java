package com.ixsanex.scratch;

import static com.ixsanex.TestBackend.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ixsanex.R;
import com.ixsanex.TestBackend;
import com.ixsanex.ui.buyer.CustomerDetailsActivityNew;
import com.ixsanex.ui.buyer.ViewDetialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void screens() {
        TestBackend.loginOwner();
        CustomerDetailsActivityNew a = Robolectric.buildActivity(CustomerDetailsActivityNew.class, new Intent().putExtra("id", "5")).setup().get();
        until(() -> "郑琳".equals(((TextView) a.findViewById(R.id.tv_name_buttom)).getText().toString()));
        ViewDetialActivity v = Robolectric.buildActivity(ViewDetialActivity.class, new Intent().putExtra("cardTypeName", "次卡").putExtra("cardId", "7")).setup().get();
        v.findViewById(R.id.linear_right).performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
        System.out.println("SMOKE title=" + ((TextView) v.findViewById(R.id.tv_title)).getText());
    }
}
