// Small stand-in of MPAndroidChart's Easing for this app: the easing the pie chart's animation
// is given, with the curve it names.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /** Maps the linear time fraction t (0..1) to the animated fraction. */
        public float apply(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;
        }
    }
}
