/*
 * A small stand-in of Meiqia's MQIntentBuilder for this app, under the obfuscated name one caller
 * uses (j(Context), a(HashMap), a()).
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

public class j extends MQIntentBuilder {

    public j(Context context) {
        super(context);
    }
}
