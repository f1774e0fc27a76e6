/*
 * Copies each ruler value into RulerSelectDialog's currentValue, truncated toward zero by the int
 * cast (12.7 becomes 12), and shows it in the value text view.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

class RulerValueListener implements OnValueChangeListener {
    final RulerSelectDialog dialog;

    RulerValueListener(final RulerSelectDialog rulerSelectDialog)
    {
        dialog =rulerSelectDialog;
    }

    @Override
    public void onValueChange(float value)
    {
        dialog.currentValue  = (int)value;
        dialog.valueView.setText(dialog.currentValue + "");
    }
}
