/*
 * Relays checks in a button toggle group to the clock picker's period listener, turning the
 * checked button into a period number.
 */
package app;

public final class PeriodButtonCheckedListener implements ButtonToggleGroup.OnButtonCheckedListener {
    private ClockPickerView clockPickerView;

    @Override
    public final void onButtonChecked(int checkedId, boolean isChecked) {
        ClockPickerView clockPickerView = this.clockPickerView;
        // Unchecks are ignored, and nothing is sent while the picker has no period listener.
        if (isChecked && clockPickerView.onPeriodChangeListener != null) {
            // 1 when the PM button is checked, otherwise 0
            int period = 1;
            // Any other checked id, such as the AM button, gives period 0.
            if (checkedId != com.taltelor.evolve.api.R.id.material_clock_period_pm_button) {
                period = 0;
            }
            clockPickerView.onPeriodChangeListener.onPeriodChange(period);
        }
    }

    public PeriodButtonCheckedListener(ClockPickerView clockPickerView) {
        this.clockPickerView = clockPickerView;
    }
}
