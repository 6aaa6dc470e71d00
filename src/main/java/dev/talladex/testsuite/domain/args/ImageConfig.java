package dev.talladex.testsuite.domain.args;

import android.os.Parcelable;

import kotlinsupport.DefaultConstructorMarker;

/**
 * {@link android.os.Parcelable} configuration of the image shown by
 * {@link dev.talladex.testsuite.ui.media.ImageFragment}.
 */
public abstract class ImageConfig implements Parcelable {
    /**
     * Subclasses reach this private constructor only through the public constructor that takes a
     * DefaultConstructorMarker.
     */
    private ImageConfig() {}

    /**
     * Constructor used by the concrete configuration types.
     */
    public ImageConfig(DefaultConstructorMarker marker) {
        this();
    }
}
