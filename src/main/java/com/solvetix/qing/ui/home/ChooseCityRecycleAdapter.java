/*
 * Shows a list of places read from bundled JSON assets, three to a row, and lets the user pick one
 * level below them. The constructor picks the assets and the list from the comma-separated id
 * path, and decides whether tapping a place expands it in place or opens the next level.
 * handleRowClick and onBindViewHolder share selectedPosition. A tap toggles it and rebinds every
 * row, and the row holding it shows that place's children in its grid. Picking a grid child
 * reports the name path, the place name and the child name, joined by commas, to the listener.
 */
package com.solvetix.qing.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.widget.MyGridView;

import app.core.WeatherUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseCityRecycleAdapter extends RecyclerView.Adapter{

    public Context context;
    public JSONArray items;
    public JSONObject districtsByCity;
    public JSONObject streetsByDistrict;
    public OnCitySelectListener listener;
    public String idPath;
    public String namePath;
    public String[] pathIds;
    public boolean expandable = true;

    public ChooseCityRecycleAdapter(Context context, String idPath, String namePath, OnCitySelectListener listener){
        this.context = context;
        this.listener = listener;
        this.namePath = namePath;
        this.idPath = idPath;
        // The number of ids picks the level. "A" reads the list under key "A" from "city" and its
        // children from "direct". "A,B" reads the list under "B" from "direct" and its children
        // from "street".
        pathIds = idPath.split(",");
        String key="",cityKey=null, subKey=null;
        if(pathIds!=null&&pathIds.length>0){
            key = pathIds[pathIds.length-1];
            switch (pathIds.length){
                case 2:
                    cityKey="direct";
                    subKey ="street";
                    break;
                case 1:
                    cityKey="city";
                    subKey = "direct";
                    break;
                default:
                    break;
            }
            // The "street" asset is always read as well, because it decides whether the children
            // have a third level.
            String cityAsset = WeatherUtils.readAssetJson(context, cityKey);
            String subCityAsset = WeatherUtils.readAssetJson(context, subKey);
            String streetAsset = WeatherUtils.readAssetJson(context, "street");
            try {
                // A JSONException from any of the three parses skips the rest. items then stays
                // null and the adapter shows no rows.
                JSONObject object = new JSONObject(cityAsset);
                districtsByCity = new JSONObject(subCityAsset);
                streetsByDistrict = new JSONObject(streetAsset);
                // A key that is not in the asset leaves items null, so getItemCount returns 0.
                if(object.has(key)){
                    items = object.getJSONArray(key);
                }
                // Only the first place and its first child are checked. If that child's id is a
                // key in streetsByDistrict, the whole list stops expanding and taps open the next
                // level instead.
                if(items!=null&&items.length()>0){
                    JSONObject childObject = (JSONObject) items.get(0);
                    System.out.println("ChooseCityList=======第一个城市："+childObject.toString());
                    if(districtsByCity!=null){
                        if(districtsByCity.has(childObject.optString("id"))){
                            JSONArray childArray = districtsByCity.getJSONArray(childObject.optString("id"));
                            if(childArray!=null&&childArray.length()>0){
                                JSONObject grandChildObject = childArray.getJSONObject(0);
                                System.out.println("ChooseCityList=======第一城市下区，县："+grandChildObject.toString());
                                System.out.println("ChooseCityList=======grandChildObject 有没有包含："+ streetsByDistrict.has(grandChildObject.getString("id")));
                                if(streetsByDistrict.has(grandChildObject.optString("id"))){
                                    //有第三级
                                    expandable = false;
                                }

                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Index into items of the expanded place, not a row index, or -1 when nothing is expanded. For
     * example, item 4 is the middle cell of row 1 (4 / 3 = 1, 4 % 3 = 1).
     */
    public int selectedPosition = -1;

    /**
     * Holds one row's three cells with their titles and arrows, plus a single grid under the row
     * for the selected place's children.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout leftCell, middleCell, rightCell;
        public TextView tvLeft, tvMiddle, tvRight;
        public MyGridView gridView;
        public ImageView ivArrowLeft, ivArrowMiddle, ivArrowRight;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            leftCell = itemView.findViewById(R.id.city_left_cell);
            middleCell = itemView.findViewById(R.id.city_middle_cell);
            rightCell = itemView.findViewById(R.id.city_right_cell);
            tvLeft = itemView.findViewById(R.id.title_left);
            tvMiddle = itemView.findViewById(R.id.title_middle);
            tvRight = itemView.findViewById(R.id.title_right);
            gridView = itemView.findViewById(R.id.gridView);
            ivArrowLeft = itemView.findViewById(R.id.arrow_left);
            ivArrowMiddle = itemView.findViewById(R.id.arrow_middle);
            ivArrowRight = itemView.findViewById(R.id.arrow_right);

        }
    }

    /**
     * Feeds a grid with the "name" of each object in a JSON array of children.
     */
    public class SubCityAdapter extends BaseAdapter{
        public JSONArray children;

        public SubCityAdapter(JSONArray children){
            this.children = children;
        }

        @Override
        public int getCount() {
            // A null array, which optJSONArray gives for an id with no entry, yields an empty
            // grid.
            return children==null?0:children.length();
        }

        @Override
        public Object getItem(int position) {
            // The item and id are not used. Click handlers read children directly by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call. convertView is not consulted.
            View view = LayoutInflater.from(context).inflate(R.layout.city_sub_item, null);
            TextView tv = view.findViewById(R.id.tvCity);
            try {
                JSONObject object = (JSONObject) children.get(position);
                // An entry without "name" keeps the text from the layout.
                if(object!=null&&object.has("name")){
                    tv.setText(object.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Rows needed for three places each, rounded up. For 7 items, 7 / 3 = 2 with a remainder, so 3
     * rows.
     */
    @Override
    public int getItemCount() {
        if(items==null){
            return 0;
        }else{
            if(items.length()%3==0){
                return items.length()/3;
            }else{
                return items.length()/3+1;
            }
        }

    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder)myViewHolder;
        RelativeLayout leftCell = holder.leftCell;
        RelativeLayout middleCell = holder.middleCell;
        RelativeLayout rightCell = holder.rightCell;
        TextView tvLeft = holder.tvLeft;
        TextView tvMiddle = holder.tvMiddle;
        TextView tvRight = holder.tvRight;
        MyGridView gridView = holder.gridView;
        ImageView ivArrowLeft = holder.ivArrowLeft;
        ImageView ivArrowMiddle = holder.ivArrowMiddle;
        ImageView ivArrowRight = holder.ivArrowRight;
        //先显示所有单元格
        leftCell.setVisibility(View.VISIBLE);
        middleCell.setVisibility(View.VISIBLE);
        rightCell.setVisibility(View.VISIBLE);
        try {
            //渲染各单元格数据
            JSONObject childObject = (JSONObject) items.get(i*3);
            tvLeft.setText(childObject.getString("name"));
            // The click passes the item index computed from the bound row, not the row index.
            leftCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleRowClick(ChooseCityRecycleAdapter.this, i*3);
                }
            });
            // Positions past the end are hidden with INVISIBLE, which keeps their space so the
            // cells stay in their columns. With 7 items, row 2 has item 6 only: 7 < 7 and 8 < 7
            // both fail.
            if(i*3+1<items.length()){
                childObject = (JSONObject) items.get(i*3+1);
                if(childObject!=null){
                    middleCell.setVisibility(View.VISIBLE);
                    tvMiddle.setText(childObject.getString("name"));
                    middleCell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleRowClick(ChooseCityRecycleAdapter.this, i*3+1);
                        }
                    });
                }
            }else{
                middleCell.setVisibility(View.INVISIBLE);
            }

            if(i*3+2<items.length()){
                childObject = (JSONObject) items.get(i*3+2);
                if(childObject!=null){
                    rightCell.setVisibility(View.VISIBLE);
                    tvRight.setText(childObject.getString("name"));
                    rightCell.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handleRowClick(ChooseCityRecycleAdapter.this, i*3+2);
                        }
                    });
                }
            }else{
                rightCell.setVisibility(View.INVISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //判断跟单渲染二级菜单
        if(selectedPosition!=-1){
            if(selectedPosition==(i*3)){
                gridView.setVisibility(View.VISIBLE);
                ivArrowLeft.setVisibility(View.VISIBLE);
                ivArrowMiddle.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.GONE);
                // Without expansion the grid stays hidden even for the selected cell.
                if(expandable) {
                    try {
                        // Children are looked up by the place's "id" in districtsByCity. A missing
                        // entry gives an empty grid, replacing the adapter of the row shown before.
                        final SubCityAdapter subAdapter = new SubCityAdapter(districtsByCity.optJSONArray((items.getJSONObject(i * 3).optString("id"))));
                        gridView.setAdapter(subAdapter);
                        gridView.setVisibility(View.VISIBLE);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i_sub, long id) {
                                if (listener != null) {
                                    try {
                                        // A grid pick reports the whole name path, for example
                                        // namePath "X" with place "Y" and child "Z" gives "X,Y,Z".
                                        // When the listener is null the pick is ignored.
                                        String pathName = namePath + "," + items.getJSONObject(i * 3).optString("name") + "," + subAdapter.children.getJSONObject(i_sub).getString("name");
                                        listener.onCityPicked(pathName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }else if(selectedPosition==(i*3)+1){
                gridView.setVisibility(View.VISIBLE);
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowMiddle.setVisibility(View.VISIBLE);
                ivArrowRight.setVisibility(View.GONE);
                if(expandable) {
                    try {
                        final SubCityAdapter subAdapter = new SubCityAdapter(districtsByCity.optJSONArray(items.getJSONObject((i * 3) + 1).optString("id")));
                        gridView.setAdapter(subAdapter);
                        gridView.setVisibility(View.VISIBLE);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i_sub, long id) {
                                if (listener != null) {
                                    try {
                                        String pathName = namePath + "," + items.getJSONObject(i * 3 + 1).optString("name") + "," + subAdapter.children.getJSONObject(i_sub).getString("name");
                                        listener.onCityPicked(pathName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }else if(selectedPosition==(i*3)+2){
                gridView.setVisibility(View.VISIBLE);
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowMiddle.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.VISIBLE);
                if(expandable) {
                    try {
                        final SubCityAdapter subAdapter;
                        subAdapter = new SubCityAdapter(districtsByCity.optJSONArray(items.getJSONObject((i * 3) + 2).optString("id")));
                        gridView.setAdapter(subAdapter);
                        gridView.setVisibility(View.VISIBLE);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i_sub, long id) {
                                if (listener != null) {
                                    try {
                                        String pathName = namePath + ","+items.getJSONObject((i * 3) + 2).optString("name") + "," + subAdapter.children.getJSONObject(i_sub).getString("name");
                                        listener.onCityPicked(pathName);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    gridView.setVisibility(View.GONE);
                }
            }else{
                gridView.setVisibility(View.GONE);
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowMiddle.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.GONE);
            }
        }else{
            gridView.setVisibility(View.GONE);
            ivArrowLeft.setVisibility(View.GONE);
            ivArrowMiddle.setVisibility(View.GONE);
            ivArrowRight.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, null));
    }

    /**
     * Receives the comma-joined names from namePath down to the picked child.
     */
    public interface OnCitySelectListener{
        void onCityPicked(String pathName);
    }

    /**
     * Either toggles the inline expansion or, when expansion is off, opens the next level for the
     * tapped place.
     */
    public static void handleRowClick(ChooseCityRecycleAdapter adapter, int position){
        // Taps with no items or an index past the end do nothing.
        if(adapter.items!=null&&position<adapter.items.length()){
            if(adapter.expandable) {
                //判断：此单元格收起还是展开
                if (adapter.selectedPosition == position) {
                    adapter.selectedPosition = -1;
                } else {
                    adapter.selectedPosition = position;
                }
                // All rows are rebound, so the row that was open before collapses together with
                // the newly opened one.
                adapter.notifyDataSetChanged();
            }else{
                //进入下一级选择
                try {
                    // Both paths are extended by the tapped place. idPath "A" with place id "B"
                    // becomes "A,B", which makes the next adapter read "direct" and "street".
                    ChooseCityActivity.start(adapter.context,adapter.idPath+","+adapter.items.getJSONObject(position).optString("id"), adapter.namePath+","+adapter.items.getJSONObject(position).getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
