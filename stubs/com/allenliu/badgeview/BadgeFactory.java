// Stand-in for BadgeView (com.allenliu.badgeview): creates badges.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {

    public static BadgeView createOval(Context context) {
        return new BadgeView(context);
    }
}
