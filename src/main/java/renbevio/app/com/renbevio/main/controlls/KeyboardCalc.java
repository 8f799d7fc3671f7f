package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import renbevio.app.com.renbevio.databinding.ViewKeyboardCalcBinding;

/**
 * On-screen number pad of the quantity screens: digits, a decimal point, clear, the calculator
 * key and row up / row down. Each press goes to the OnKeyCalcListener with its key and, for the
 * digits, the digit's value (-1 for the other keys).
 */
public class KeyboardCalc extends LinearLayout {

    public enum CalcKey {
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE,
        DOT, CLEAR, CALC, LINE_UP, LINE_DOWN
    }

    public interface OnKeyCalcListener {
        void onCalcKeyClick(CalcKey key, int number);
    }

    private final ViewKeyboardCalcBinding binding;
    private OnKeyCalcListener onKeyCalcListener;

    public KeyboardCalc(Context context) {
        this(context, null);
    }

    public KeyboardCalc(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewKeyboardCalcBinding.inflate(LayoutInflater.from(context), this, true);

        View[] digits = {binding.buttonZero, binding.buttonOne, binding.buttonTwo, binding.buttonThree,
                binding.buttonFour, binding.buttonFive, binding.buttonSix, binding.buttonSeven,
                binding.buttonEight, binding.buttonNine};
        for (int i = 0; i < digits.length; i++) {
            final int number = i;
            digits[i].setOnClickListener(v -> send(CalcKey.values()[number], number));
        }
        binding.buttonDot.setOnClickListener(v -> send(CalcKey.DOT, -1));
        binding.buttonClear.setOnClickListener(v -> send(CalcKey.CLEAR, -1));
        binding.buttonEdit.setOnClickListener(v -> send(CalcKey.CALC, -1));
        binding.buttonLineUp.setOnClickListener(v -> send(CalcKey.LINE_UP, -1));
        binding.buttonLineDown.setOnClickListener(v -> send(CalcKey.LINE_DOWN, -1));
    }

    public void setOnKeyCalcListener(OnKeyCalcListener listener) {
        this.onKeyCalcListener = listener;
    }

    /**
     * Hides the decimal point key (its place stays empty) for screens that take whole numbers.
     */
    public void hideDot(boolean hide) {
        binding.buttonDot.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    private void send(CalcKey key, int number) {
        if (onKeyCalcListener != null) onKeyCalcListener.onCalcKeyClick(key, number);
    }
}
