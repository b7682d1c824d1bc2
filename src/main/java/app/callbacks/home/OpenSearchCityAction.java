/*
 * Binding action that opens SearchCityActivity through the add-city view model, passing null as
 * the second argument.
 */
package app.callbacks.home;

import com.solvetix.qing.ui.home.AddCityViewModel;
import com.solvetix.qing.ui.home.SearchCityActivity;

import lib.binding.Action;

/**
 * 跳转到搜索城市
 */
public final class OpenSearchCityAction implements Action {
    public final AddCityViewModel viewModel;

    public OpenSearchCityAction(AddCityViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        viewModel.startActivity(SearchCityActivity.class, null);
    }
}
