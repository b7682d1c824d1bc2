/*
 * Acts as a pass-through activity: initView immediately opens MainActivity with the extra
 * clickHomeMenu set to true and finishes itself. The layout, view model and variable id only
 * satisfy the MvvmActivity contract.
 */
package com.solvetix.qing.ui;

import android.content.Intent;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;
import com.solvetix.qing.R;

public class Widget1Activity extends MvvmActivity {

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.widget1_activity;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		startActivity(new Intent(this,MainActivity.class).putExtra("clickHomeMenu",true));
		finish();
	}

	@Override
	public BaseViewModel getViewModel() {
		return createViewModel(MainActivityViewModel.class);
	}

	@Override
	public int getVariableId() {
		return 12;
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}
}
