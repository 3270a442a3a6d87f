/*
 * Animation interpolator for a bounce that overshoots and settles at 1 along a decaying cosine.
 */
package com.caldador.greenblack.paheliyan;

import android.view.animation.Interpolator;

class DampedCosineInterpolator implements Interpolator {
    private double decay = 1.0;
    private double frequency = 10;

    DampedCosineInterpolator(double decay, double frequency)
    {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input)
    {
        // Computes 1 minus e^(-input/decay) times cos(frequency times input). Input 0 gives 0, and
        // a smaller decay settles sooner.
        return (float)(-1.0 * (Math.pow(Math.E, -input/decay) * Math.cos(frequency * input)) + 1.0);
    }
}
