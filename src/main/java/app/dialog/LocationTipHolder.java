/*
 * Holds the state for a location-permission tip popup: the context and anchor view, fixed at
 * construction, and a PopupWindow and view binding that start as null for a caller to assign.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.solvetix.qing.databinding.DialogLocationPermissionTipBinding;

public class LocationTipHolder {

    public PopupWindow popupWindow=null;
    public DialogLocationPermissionTipBinding binding=null;
    public final Context context;
    public final View anchor;
    public LocationTipHolder(Context c,View v){
        context=c;
        anchor=v;
    }
}
