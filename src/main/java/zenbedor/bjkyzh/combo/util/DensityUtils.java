/*
 * Maps the screen density in dpi to a size scale and a drawable folder name, treating 400 to 500
 * dpi as the unscaled base.
 */
package zenbedor.bjkyzh.combo.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    public static int scaleForDensity(Context context,int sizeInPx){
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        int density=metrics.densityDpi;
        if(density>=400&&density<=500){
            return sizeInPx;
        }
        // Integer division happens first: 100 px at 320 dpi becomes 100/3*2 = 66, and at 640 dpi
        // 100/3*4 = 132; densities outside the three ranges keep the size unchanged.
        if(density>=300&&density<=350){
            sizeInPx=sizeInPx/3*2;
        }
        else if(density>=600&&density<=660){
            sizeInPx=sizeInPx/3*4;
        }
     return sizeInPx;
    }
     public static String getDensityFolder(Context context) {
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        int density=metrics.densityDpi;
        String folder="xxhdpi";
        if(density>=400 && density<=500){
            folder="xxhdpi";
        }
        else if(density>=300&&density<=350){
            folder="xhdpi";
        }
        else if(density>=600&&density<=660){
            folder="xxxhdpi";
        }
        return folder;
    }
}
