/*
 * Binds and releases the three views of a SuggestionChooseAdapter row holder by id. The
 * constructor finds each view in source and fails if one is missing or has the wrong type. unbind
 * clears the views and the stored target.
 */
package com.solvetix.qing.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SuggestionChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SuggestionChooseAdapter.ViewHolder target;

  @UiThread
  public SuggestionChooseAdapter$ViewHolder_ViewBinding(SuggestionChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, 2131297407, "field 'textView'", TextView.class);
    target.img_choose = Utils.findRequiredViewAsType(source, 2131296497, "field 'img_choose'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, 2131296350, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionChooseAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.img_choose = null;
    target.bottomLine = null;
  }
}
