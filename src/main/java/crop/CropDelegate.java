/*
 * Holds the uCrop activity while implementing CropListener, which declares no methods.
 */
package crop;

import com.yalantis.ucrop.UCropActivity;

import crop.callback.CropListener;

public class CropDelegate implements CropListener {

    public final UCropActivity activity;

    public CropDelegate(UCropActivity activity) {
        this.activity = activity;
    }

}
