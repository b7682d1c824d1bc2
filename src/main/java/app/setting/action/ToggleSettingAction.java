package app.setting.action;

import androidx.lifecycle.MutableLiveData;

import com.solvetix.qing.ui.setting.SettingFragmentViewModel;

import lib.binding.Action;

public final class ToggleSettingAction implements Action {
   public final SettingFragmentViewModel viewModel;

   @Override
   public final void call() {
      MutableLiveData<Boolean> state = this.viewModel.pushEnabled;
      // pushEnabled must already hold a value. Unboxing a null value throws a NullPointerException
      // here.
      state.setValue(!state.getValue());
   }

   public ToggleSettingAction(SettingFragmentViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
