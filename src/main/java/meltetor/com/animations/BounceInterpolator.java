/*
 * Maps animation time through a damped cosine, 1 − e^(−t/mAmplitude)·cos(mFrequency·t), which
 * starts at 0 and swings around 1 with shrinking swings.
 */
package meltetor.com.animations;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {

    private double mAmplitude = 1.0D;
    private double mFrequency = 100.0D;

    public BounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Damped oscillation settling at 1.0
        return (float) (-1.0D * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1.0D);
    }
}
