/*
 * A small stand-in of the PhotoPicker library for this app, under the obfuscated names some
 * callers use: a_2.a() is PhotoPicker.builder(), a_3.a(activity, requestCode) is start(...).
 */
package me.iwf.photopicker;

import android.app.Activity;

public class a_2 {

    public static a_3 a() {
        return new a_3();
    }

    public static class a_3 extends PhotoPicker.PhotoPickerBuilder {

        public void a(Activity activity, int requestCode) {
            start(activity, requestCode);
        }
    }
}
