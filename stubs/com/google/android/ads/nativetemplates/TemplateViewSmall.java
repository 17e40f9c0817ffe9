/*
 * Stand-in for Google's native ad template view, which is not served here: a plain FrameLayout
 * holding the screen's placeholder (shimmer_view_container) and ad (reladview) children.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.NativeAd;

public class TemplateViewSmall extends FrameLayout {
    public NativeAd nativeAd;

    public TemplateViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
