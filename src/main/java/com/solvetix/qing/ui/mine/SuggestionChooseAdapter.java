/*
 * Feeds a list view five fixed problem-type options and marks at most one as chosen. The owning
 * screen sets selectedIndex and then calls notifyDataSetChanged. getView reuses rows through a
 * ButterKnife-bound holder kept in each view's tag.
 */
package com.solvetix.qing.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;

public class SuggestionChooseAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> options = new ArrayList<>(Arrays.asList("闪退", "界面显示异常", "识别不了", "卡顿", "其他"));

    /**
     * -1 means nothing is chosen, so no row shows the check image.
     */
    public int selectedIndex = -1;

    public SuggestionChooseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, so the caller works with positions only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(2131493159, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(options.get(position));
        viewHolder.img_choose.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        // The last row hides its divider; with five options, only position 4 does.
        viewHolder.bottomLine.setVisibility(position == options.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    public class ViewHolder {

        @BindView(2131297407)
        public TextView textView;

        @BindView(2131296497)
        public ImageView img_choose;

        @BindView(2131296350)
        public View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
