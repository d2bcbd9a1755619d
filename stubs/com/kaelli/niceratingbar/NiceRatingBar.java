// Stand-in for NiceRatingBar (com.kaelli.niceratingbar): a small read-only row of five stars showing a rating.
package com.kaelli.niceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class NiceRatingBar extends RatingBar {

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setIsIndicator(true);
    }
}
