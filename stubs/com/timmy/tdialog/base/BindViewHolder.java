// Stand-in for TDialog (com.timmy.tdialog): holds the dialog's inflated layout for the bind and click listeners.
package com.timmy.tdialog.base;

import android.view.View;

public class BindViewHolder {

    public final View itemView;

    public BindViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
