package com.zenletia.sdk.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of a native ad's main image or video in a layout.
 */
public class AdmobMediaView extends FrameLayout {
    public AdmobMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
