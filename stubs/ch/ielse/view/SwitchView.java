// Stand-in for SwitchView (ch.ielse.view): an on/off switch, off at first, toggled by a tap.
package ch.ielse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchView extends Switch {

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return isChecked();
    }
}
