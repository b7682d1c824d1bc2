/*
 * Edit button of the add-city list that flips the adapter's edit mode, redraws every row and
 * relabels the tapped view.
 */
package app.callbacks.home;

import android.view.View;
import android.widget.TextView;

import com.solvetix.qing.R;
import com.solvetix.qing.adapter.CityListAdapter;
import com.solvetix.qing.ui.home.AddCityListFragment;

public final class EditModeToggleClickListener implements View.OnClickListener {
   public final AddCityListFragment fragment;

   /**
    * Switches the list between showing weather and showing the delete buttons, and the button
    * between "edit" and "done".
    */
   @Override
   public final void onClick(View view) {
      CityListAdapter adapter = this.fragment.adapter;
      // The flag lives on the adapter, so each row reads it when it is rebound.
      // notifyDataSetChanged rebinds all rows, because every row changes its look.
      adapter.editMode = !adapter.editMode;
      adapter.notifyDataSetChanged();
      ((TextView) view).setText(adapter.editMode ? R.string.city_edit_done : R.string.city_edit);
   }

   public EditModeToggleClickListener(AddCityListFragment fragment) {
      this.fragment = fragment;
   }
}
