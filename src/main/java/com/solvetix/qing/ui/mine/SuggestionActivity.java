/*
 * Runs the feedback form: a back button, a single-choice list of problem types and a content field
 * with a live character counter. Tapping a row stores its position in the adapter, which redraws
 * the check mark, and in the ViewModel's selectedType. Each edit recomputes the counter from the
 * ViewModel's content rather than from the edited text.
 */
package com.solvetix.qing.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.bean.EB_ClickEvent;
import com.solvetix.qing.databinding.ActivitySuggestionBinding;

import org.greenrobot.eventbus.EventBus;

public class SuggestionActivity extends MvvmActivity<ActivitySuggestionBinding, SuggestionViewModel> {

    public SuggestionChooseAdapter chooseAdapter;

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    @Override
    public SuggestionViewModel getViewModel() {
        return createViewModel(SuggestionViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public void initView() {
        binding.tvTitle.setText("意见或建议");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EB_ClickEvent(true));
                finish();
            }
        });

        chooseAdapter = new SuggestionChooseAdapter(this);
        binding.listView.setAdapter(chooseAdapter);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both must be set. The adapter only draws the mark, while the ViewModel keeps the
                // chosen type.
                chooseAdapter.selectedIndex = position;
                chooseAdapter.notifyDataSetChanged();

                getViewModel().selectedType.setValue(position);
            }
        });

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters against a fixed 400 and only displays the count. For example,
                // 12 characters show "12/400", and empty or null content shows "0/400".
                getViewModel().wordCountText.setValue(TextUtils.isEmpty(getViewModel().content.get()) ? "0/400" : (getViewModel().content.get().length() + "/400"));
            }
        });
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initData() {

    }
}
