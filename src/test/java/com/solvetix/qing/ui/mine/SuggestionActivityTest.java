/*
 * Walks the feedback form through its checks in order. With no content, submit asks for content.
 * With content but no contact, it asks for contact and the screen stays open. With both, it thanks
 * the user and the screen finishes. Picking a type in the list must update the view model and mark
 * that row.
 */
package com.solvetix.qing.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvetix.qing.R;
import com.solvetix.qing.databinding.ActivitySuggestionBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionActivityTest {

    /**
     * Clicks submit and returns the latest toast. If the click shows none, an earlier toast is
     * returned.
     */
    private static String submit(ActivitySuggestionBindingImpl binding) {
        binding.mboundView4.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formChecksContentThenContactThenThanksAndCloses() {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ActivitySuggestionBindingImpl binding = (ActivitySuggestionBindingImpl) activity.binding;
        assertEquals("意见或建议", binding.tvTitle.getText().toString());

        // Picks the third type. The adapter's row for it is then built directly to check its label
        // and its tick.
        binding.listView.performItemClick(null, 2, 0);
        assertEquals(2, (int) activity.getViewModel().selectedType.getValue());
        View row = activity.chooseAdapter.getView(2, null, binding.listView);
        assertEquals("识别不了", ((android.widget.TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_choose).getVisibility());

        assertEquals("请填写意见或建议", submit(binding));
        binding.etContent.setText("界面卡顿");
        ShadowLooper.idleMainLooper();
        // The counter shows typed characters over the 400 limit: four characters give 4/400.
        assertEquals("4/400", binding.mboundView2.getText().toString());
        assertEquals("请填写您的联系方式", submit(binding));
        assertFalse(activity.isFinishing());

        binding.mboundView3.setText("13800000000");
        assertEquals("感谢您的建议！我们会及时查阅并改进！", submit(binding));
        assertTrue(activity.isFinishing());
    }
}
