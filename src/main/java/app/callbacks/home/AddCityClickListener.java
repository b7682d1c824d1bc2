/*
 * Opens the add-city screen when the city-list fragment's add button is clicked.
 */
package app.callbacks.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvetix.qing.ui.home.AddCityActivity;
import com.solvetix.qing.ui.home.AddCityListFragment;

public final class AddCityClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   @Override
   public final void onClick(View view) {
      // getContext() returns null while the fragment is detached from its host, and the click is
      // then dropped instead of launching anything.
      Context context = this.fragment.getContext();
      if (context != null) {
         Intent intent = new Intent(context, AddCityActivity.class);
         this.fragment.startActivity(intent);
      }
   }

   public AddCityClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
