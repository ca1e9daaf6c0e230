/*
 * Builds a diagonal gradient drawable running from a lightened tint of a color to the color
 * itself. Lightening converts the packed RGB int to HSL with every part in 0..1, shifts and clamps
 * lightness, and converts back; hue and saturation are kept, and the result is always opaque
 * because it is rebuilt with Color.rgb.
 */
package app.ui2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import color.Color2;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColorGradientKt {
    public static final GradientDrawable createGradientDrawable(Color2 color) {
        Intrinsics.checkNotNullParameter(color, "<this>");
        int lighterColor = adjustLightness(color, 0.25f);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
        // The base color fills both the center and end stops, so the tint-to-base transition spans
        // only the top-left half and the rest is solid base.
        int[] colors = {lighterColor, color.getIntValue(), color.getIntValue()};
        return new GradientDrawable(orientation, colors);
    }

    private static final int adjustLightnessOfColor(int color, float lightnessDelta) {
        float[] hsl = rgbToHsl(color, new float[3]);
        // Lightness is clamped to 0..1, so 0.9 plus 0.25 becomes 1.0, pure white.
        hsl[2] = Math.max(0.0f, Math.min(hsl[2] + lightnessDelta, 1.0f));
        return hslToRgb(hsl);
    }

    private static final float[] rgbToHsl(int color, float[] hsl) {
        float r = Color.red(color) / 255.0f;
        float g = Color.green(color) / 255.0f;
        float b = Color.blue(color) / 255.0f;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float sum = max + min;
        hsl[2] = sum / 2;
        if (max == min) {
            hsl[0] = 0.0f;
            hsl[1] = 0.0f;
        } else {
            float d = max - min;
            // The nested comparison reduces to l > 0.5: light colors divide by 2 - max - min,
            // others by max + min; pure red gives max 1, min 0, l 0.5, s 1 and hue 0.
            hsl[1] = d / ((hsl[2] > 0.5f ? 1 : (hsl[2] == 0.5f ? 0 : -1)) > 0 ? (2.0f - max) - min : sum);
            if (max == r) {
                // Adding 6 when g < b keeps the hue sector non-negative before it is scaled into
                // 0..1.
                hsl[0] = ((g - b) / d) + (g < b ? 6.0f : 0.0f);
            } else {
                if (max == g) {
                    hsl[0] = ((b - r) / d) + 2.0f;
                } else if (max == b) {
                    hsl[0] = ((r - g) / d) + 4.0f;
                }
            }
            hsl[0] = hsl[0] / 6.0f;
        }
        return hsl;
    }

    private static final int hslToRgb(float[] hsl) {
        float r;
        float f;
        float g;
        float h = hsl[0];
        float s = hsl[1];
        float l = hsl[2];
        if (s == 0.0f) {
            f = l;
            g = l;
            r = l;
        } else {
            float q = l < 0.5f ? l * (1 + s) : (l + s) - (l * s);
            float p = (2 * l) - q;
            // Red, green and blue sample the hue one third ahead, at it, and one third behind; red
            // lightened by 0.25 (l 0.75, q 1, p 0.5) comes out at about rgb(255, 127, 127).
            r = hueToRgbChannel(p, q, h + 0.33333334f);
            g = hueToRgbChannel(p, q, h);
            f = hueToRgbChannel(p, q, h - 0.33333334f);
        }

        // The casts truncate, so a channel of 0.5 becomes 127 rather than 128.
        return Color.rgb((int) (r * 255), (int) (g * 255), (int) (255 * f));
    }

    private static final float hueToRgbChannel(float p, float q, float t) {
        if (t < 0.0f) {
            t += 1.0f;
        }
        if (t > 1.0f) {
            t -= 1.0f;
        }
        if (t < 0.16666667f) {
            return p + ((q - p) * 6.0f * t);
        }
        if (t < 0.5f) {
            return q;
        }
        return t < 0.6666667f ? p + ((q - p) * (0.6666667f - t) * 6.0f) : p;
    }

    public static final int adjustLightness(Color2 color, float lightnessDelta) {
        Intrinsics.checkNotNullParameter(color, "<this>");
        return adjustLightnessOfColor(color.getIntValue(), lightnessDelta);
    }
}
