package text.codec;

final class FullAsciiEncoder extends SymbolEncoder {

    @Override
    int encodeChar(char symbol, StringBuilder out) {
        if (symbol == ' ') {
            out.append('\u0003');
            return 1;
        }
        if (symbol >= '0' && symbol <= '9') {
            out.append((char) (symbol - 44));
            return 1;
        }
        if (symbol >= 'a' && symbol <= 'z') {
            out.append((char) (symbol - 83));
            return 1;
        }
        if (symbol < ' ') {
            out.append('\u0000');
            out.append(symbol);
            return 2;
        }
        if (symbol <= '/') {
            out.append('\u0001');
            out.append((char) (symbol - 33));
            return 2;
        }
        if (symbol <= '@') {
            out.append('\u0001');
            out.append((char) (symbol - 43));
            return 2;
        }
        if (symbol >= '[' && symbol <= '_') {
            out.append('\u0001');
            out.append((char) (symbol - 69));
            return 2;
        }
        if (symbol == '`') {
            out.append('\u0002');
            out.append('\u0000');
            return 2;
        }
        if (symbol <= 'Z') {
            out.append('\u0002');
            out.append((char) (symbol - 64));
            return 2;
        }
        if (symbol <= '\u007f') {
            out.append('\u0002');
            out.append((char) (symbol - 96));
            return 2;
        }
        // Characters above 127 are written with an upper-shift prefix, then encoded as (symbol - 128)
        out.append("\u0001\u001e");
        return 2 + encodeChar((char) (symbol - 128), out);
    }

    @Override
    public int width() {
        return 2;
    }

}
