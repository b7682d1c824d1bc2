/*
 * Page-change listener that stores the selected ViewPager page in SettingFragment.pageIndex and
 * ignores scroll callbacks.
 */
package app.setting.action;

import androidx.viewpager.widget.ViewPager;

import com.solvetix.qing.ui.setting.SettingFragment;

public class SettingPageChangeListener implements ViewPager.OnPageChangeListener {
   public final SettingFragment fragment;

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      // PinWidgetClickListener reads this index to choose which widget provider to pin.
      this.fragment.pageIndex = position;
   }

   public SettingPageChangeListener(SettingFragment fragment) {
      this.fragment = fragment;
   }
}
