/*
 * Turns a ZXing BitMatrix into a bitmap of the same size, one pixel per module, black where a
 * module is set and white elsewhere.
 */
package qr;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;

/**
 * Draws an encoded QR code matrix as a bitmap: black modules on white.
 */
public final class QrBitmapEncoder {
    private QrBitmapEncoder() {
    }

    public static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major order: with width 21, the module at (3, 2) lands at index 2 * 21 + 3 = 45.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The bitmap is not scaled, so the caller must enlarge it for display.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
