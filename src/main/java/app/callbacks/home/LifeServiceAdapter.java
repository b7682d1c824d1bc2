/*
 * Grid adapter for the life-index cards. Each position maps straight to the items list. A row view
 * is reused when one is given and is filled with the bean's desc and a title looked up from its
 * type.
 */
package app.callbacks.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.LifeServiceBean;

import java.util.List;

/**
 * The life-index cards of LifeServiceView's grid: each shows its advice text and the index's name.
 */
public class LifeServiceAdapter extends BaseAdapter {

    public Context context;
    public List<LifeServiceBean> items;

    public LifeServiceAdapter(Context context, List<LifeServiceBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null. The list is read on every call, so changes appear once the grid
        // refreshes.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already holds both TextViews, so only their texts are rewritten.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_life_service, parent, false);
        LifeServiceBean item = items.get(position);
        ((TextView) view.findViewById(R.id.life_desc)).setText(item.desc);
        ((TextView) view.findViewById(R.id.life_title)).setText(getTitle(item.getType()));
        return view;
    }

    /**
     * The names LifeServiceDetailsActivity gives the same types.
     */
    public static String getTitle(int type) {
        // Only types 3, 5, 8 and 9 have names. Any other type gets an empty title, so the card
        // shows only its text.
        switch (type) {
            case 3:
                return "紫外线";
            case 5:
                return "感冒";
            case 8:
                return "舒适";
            case 9:
                return "洗车";
            default:
                return "";
        }
    }
}
