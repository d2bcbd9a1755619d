// Stand-in for NumberButton (ren.qinc.numberbutton): "-", count, "+" that counts from 1 up to the inventory
// and the buy limit, warning through OnWarnListener at the lower of the two.
package ren.qinc.numberbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberButton extends LinearLayout implements View.OnClickListener {

    private final TextView subButton;
    private final TextView countText;
    private final TextView addButton;
    private int inventory = Integer.MAX_VALUE;
    private int buyMax = Integer.MAX_VALUE;
    private int number = 1;
    private OnWarnListener onWarnListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subButton = addCell("-");
        // The count here is a plain TextView, so it changes only through the two buttons and
        // setCurrentNumber; the library's NumberButton shows it in an editable field the user can
        // type into.
        countText = addCell("1");
        addButton = addCell("+");
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        addView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == subButton) {
            if (number > 1) {
                setCurrentNumber(number - 1);
            }
        } else if (v == addButton) {
            if (number < Math.min(inventory, buyMax)) {
                setCurrentNumber(number + 1);
            } else if (onWarnListener != null) {
                if (inventory <= buyMax) {
                    onWarnListener.onWarningForInventory(inventory);
                } else {
                    onWarnListener.onWarningForBuyMax(buyMax);
                }
            }
        }
    }

    public NumberButton setCurrentNumber(int currentNumber) {
        number = currentNumber;
        countText.setText(String.valueOf(number));
        return this;
    }

    public NumberButton setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    public NumberButton setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int buyMax);
    }
}
