/*
 * Handles window insets for an activity: while the shared store holds no cutout value, it records
 * the display cutout's bounding rectangles as text, then forces the window never to lay out into
 * the cutout and hands the insets back to the view's default handling.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.zzt;

public final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {
    public final Activity activity;

    public CutoutInsetsListener(Activity activity) {
        this.activity = activity;
    }

    @Override 
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        String boundingRectString;
        // Recording happens only while zzt.zzh().zzp().zzu() returns null; with no cutout an empty
        // string is stored in place of a rectangle list.
        if (zzt.zzh().zzp().zzu() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            if (displayCutout != null) {
                zzg store = zzt.zzh().zzp();
                StringBuilder rects = new StringBuilder();
                // Each rectangle becomes left,top,right,bottom and a bar goes only between
                // entries, so rectangles (0,0,100,80) and (980,0,1080,80) give
                // 0,0,100,80|980,0,1080,80.
                for (Rect rect : displayCutout.getBoundingRects()) {
                    String str = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
                    if (!TextUtils.isEmpty(rects)) {
                        rects.append("|");
                    }
                    rects.append(str);
                }
                boundingRectString = rects.toString();
                store.zzv(boundingRectString);
                
            } else {
                boundingRectString = "";
                zzt.zzh().zzp().zzv(boundingRectString);
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Attributes are written back only when the mode differs, which avoids a needless window
        // update.
        if (WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER != attributes.layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            window.setAttributes(attributes);
        }
        // Returning the view's own result keeps the platform's inset handling for the view.
        return view.onApplyWindowInsets(windowInsets);
    }
}
