/*
 * Checks the suggestion form before closing it. The content and contact fields must both be
 * non-empty, and they are checked in that order.
 */
package ui.mine.listeners;

import android.text.TextUtils;

import com.solvetix.qing.ui.mine.SuggestionViewModel;

import lib.binding.Action;

public final class SuggestionSubmitAction implements Action {
    public final SuggestionViewModel viewModel;

    public SuggestionSubmitAction(SuggestionViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void call() {
        // Null counts as empty. Only the first missing field is reported, via postValue, and the
        // screen stays open.
        if (TextUtils.isEmpty(viewModel.content.get())) {
            viewModel.uiChange.toastEvent.postValue("请填写意见或建议");
            return;
        }
        if (TextUtils.isEmpty(viewModel.contact.get())) {
            viewModel.uiChange.toastEvent.postValue("请填写您的联系方式");
            return;
        }
        viewModel.uiChange.toastEvent.postValue("感谢您的建议！我们会及时查阅并改进！");
        viewModel.finish();
    }
}
