/*
 * Stand-in for the Crystal range seek bar's CrystalSeekbar (the library is not served): the
 * framework's SeekBar from 0 to 100, telling its listener the value where a drag ends.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarFinalValueListener;

public class CrystalSeekbar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnSeekbarFinalValueListener onSeekbarFinalValueListener;

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        onSeekbarFinalValueListener = listener;
    }

    public Number getSelectedMinValue() {
        return getProgress();
    }

    public void setProgressMinValue(int value) {
        setProgress(value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (onSeekbarFinalValueListener != null) {
            onSeekbarFinalValueListener.finalValue(getProgress());
        }
    }
}
