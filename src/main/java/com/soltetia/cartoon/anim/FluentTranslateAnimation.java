/*
 * Builds a TranslateAnimation from a Builder that gathers the four start and end type/value pairs
 * plus fill, duration and start offset. These are passed to the superclass in one constructor
 * call. The private constructor makes build() the only way to get an instance.
 */
package com.soltetia.cartoon.anim;

import android.view.animation.TranslateAnimation;

public class FluentTranslateAnimation extends TranslateAnimation {

    private FluentTranslateAnimation(Builder builder) {
        super(builder.fromXType, builder.fromXValue, builder.toXType, builder.toXValue,
                builder.fromYType, builder.fromYValue, builder.toYType, builder.toYValue);
        // Applied after super, so the builder's choices replace the base class defaults.
        setFillAfter(builder.fillAfter);
        setDuration(builder.durationMillis);
        setStartOffset(builder.startOffset);
    }

    public static class Builder {
        /**
         * Type 1 is Animation.RELATIVE_TO_SELF, so values are fractions of the view's own size.
         * With every value 0, the animation moves nothing until a setter changes one.
         */
        private int fromXType = 1;
        private float fromXValue = 0;
        private int toXType = 1;
        private float toXValue = 0;
        private int fromYType = 1;
        private float fromYValue = 0;
        private int toYType = 1;
        private float toYValue = 0;

        private boolean fillAfter = false;
        /**
         * These defaults are always overwritten, because the only constructor takes all three
         * values.
         */
        private long durationMillis = 800;
        private long startOffset = 0;

        public Builder(boolean fillAfter, long durationMillis, long startOffset) {
            this.fillAfter = fillAfter;
            this.durationMillis = durationMillis;
            this.startOffset = startOffset;
        }


        public Builder setFromXValue(float fromXValue) {
            this.fromXValue = fromXValue;
            return this;
        }

        public Builder setToXValue(float toXValue) {
            this.toXValue = toXValue;
            return this;
        }

        public Builder setFromYValue(float fromYValue) {
            this.fromYValue = fromYValue;
            return this;
        }

        public Builder setToYValue(float toYValue) {
            this.toYValue = toYValue;
            return this;
        }

        public Builder setFromXType(int fromXType) {
            this.fromXType = fromXType;
            return this;
        }

        public Builder setToXType(int toXType) {
            this.toXType = toXType;
            return this;
        }

        public Builder setFromYType(int fromYType) {
            this.fromYType = fromYType;
            return this;
        }

        public Builder setToYType(int toYType) {
            this.toYType = toYType;
            return this;
        }

        public Builder setFillAfter(boolean fillAfter) {
            this.fillAfter = fillAfter;
            return this;
        }

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setStartOffset(long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        /**
         * Setters may be called in any order before this. Each setter returns the same builder for
         * chaining, and each build() call returns a new animation made from the current values.
         */
        public FluentTranslateAnimation build() {
            return new FluentTranslateAnimation(this);
        }

    }

}
