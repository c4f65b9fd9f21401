package com.df.tdf.uis.util;

/** Follows the face-check preview: whether prompts may sound, and how the preview is turned. */
public interface PreviewStateListener {

    void setSoundEnabled(boolean enabled);

    void setDisplayRotation(int rotation);
}
