/*
 * Encodes a string as an Aztec barcode and renders it into a bit matrix of at least the requested
 * size. encode reads an optional character set, error-correction value and layer count from the
 * hints. encodeAztec rejects any format other than AZTEC and runs the encoder. renderMatrix then
 * scales the encoded modules by one whole factor and centers them.
 */
package barcode.aztec;

import java.nio.charset.Charset;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.EncodeHintType;
import barcode.Writer;

import app.codec2.EncoderState;
import app.codec2.Encoder;

import common.BitMatrix;

public final class AztecWriter implements Writer {

    /**
     * default white space (margin) around the code
     */
    private static final int QUIET_ZONE_SIZE = 0;

    private static BitMatrix encodeAztec(
            String contents,
            BarcodeFormat format,
            int width,
            int height,
            Charset charset,
            int eccPercent,
            int layers) {

        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }

        EncoderState encoderState =
                Encoder.encode(contents, eccPercent, layers, charset);
        return renderMatrix(encoderState, width, height);
    }

    // Scales the code to the requested size and centers it
    private static BitMatrix renderMatrix(EncoderState encoderState,
                                                     int width, int height) {
        // The encoder state must carry a matrix; a null one stops rendering with
        // IllegalStateException.
        BitMatrix input = encoderState.getEncoder();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int qrWidth = inputWidth + (QUIET_ZONE_SIZE << 1);
        int qrHeight = inputHeight + (QUIET_ZONE_SIZE << 1);
        // Output never shrinks below the code itself, so a request of 0 by 0 yields the bare code
        // at scale 1.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);

        // One integer scale for both axes keeps modules square. For example, a 15x15 code
        // requested at 100x80 gives min(6, 5) = 5, left padding (100 - 75) / 2 = 12 and top
        // padding (80 - 75) / 2 = 2.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the barcode
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY)) {
                    // Each dark module becomes a multiple-by-multiple block, while light modules
                    // stay unset.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents,
                                     BarcodeFormat format,
                                     int width, int height,
                                     Map hints) {

        Charset charset = null;
        // These defaults apply when hints are null or lack a key: no charset, 33 for error
        // correction and 0 layers, all passed unchanged to the encoder.
        int errorCorrection = 33;
        int layers = 0;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString. An unknown charset name throws from
                // Charset.forName, and a non-numeric correction or layer value throws
                // NumberFormatException.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }

        return encodeAztec(contents, format, width, height, charset, errorCorrection, layers);
    }
}
