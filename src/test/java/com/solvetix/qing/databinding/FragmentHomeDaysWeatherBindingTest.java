/*
 * Inflates fragment_home_days_weather through DataBindingUtil and checks the generated binding.
 * The root must be mboundView0 with its tag cleared, and each bound view must be the one
 * findViewById returns.
 */
package com.solvetix.qing.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solvetix.qing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeDaysWeatherBindingTest {

    @Test
    public void inflatesThroughTheAppMapperWithItsViewsFound() {
        // The assignment casts to the Impl class, so it fails if the app's binding mapper returns
        // another binding class for this layout.
        FragmentHomeDaysWeatherBindingImpl binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_home_days_weather, null, false);

        View root = binding.getRoot();
        assertSame(root, binding.mboundView0);
        assertNull(root.getTag());
        // Paired by index with the views array below, so both arrays must keep the same length and
        // order.
        int[] ids = {2131297310, 2131297633, 2131297505, 2131296499};
        View[] views = {binding.recyclerView, binding.container, binding.titleView, binding.imageView};
        for (int i = 0; i < ids.length; i++) {
            assertNotNull(views[i]);
            assertSame(views[i], root.findViewById(ids[i]));
        }
    }
}
