package text.codec;

final class UpperAlphaEncoder extends SymbolEncoder {

    @Override
    public void encode(ScanState scan) {
        StringBuilder buffer = new StringBuilder();
        while (scan.hasMoreCharacters()) {
            char symbol = scan.getCurrentChar();
            scan.pos++;
            encodeChar(symbol, buffer);
            if (buffer.length() % 3 == 0) {
                SymbolEncoder.writeNextTriplet(scan, buffer);
                if (CodeTable.lookAhead(scan.getMessage(), scan.pos, width()) != width()) {
                    scan.signalEncoderChange(0);
                    break;
                }
            }
        }
        finish(scan, buffer);
    }

    @Override
    int encodeChar(char symbol, StringBuilder out) {
        if (symbol == '\r') {
            out.append('\u0000');
        } else if (symbol == ' ') {
            out.append('\u0003');
        } else if (symbol == '*') {
            out.append('\u0001');
        } else if (symbol == '>') {
            out.append('\u0002');
        } else if (symbol >= '0' && symbol <= '9') {
            out.append((char) (symbol - 44));
        } else if (symbol >= 'A' && symbol <= 'Z') {
            out.append((char) (symbol - 51));
        } else {
            CodeTable.illegalCharacter(symbol);
        }
        return 1;
    }

    @Override
    public int width() {
        return 3;
    }

    @Override
    void finish(ScanState scan, StringBuilder buffer) {
        scan.updateSymbolInfo();
        int splitLength = scan.getSymbolInfo().getDataCapacity() - scan.getCodewordCount();
        int encoded = buffer.length();
        scan.pos -= encoded;
        if (scan.getRemainingCharacters() > 1 || splitLength > 1 || scan.getRemainingCharacters() != splitLength) {
            scan.writeCodeword('\u00fe');
        }
        if (scan.getNewEncoding() < 0) {
            scan.signalEncoderChange(0);
        }
    }

}
