package o;

/** Escape tables of the 128 ASCII codes: -1 for a six-character unicode escape, else the character after the backslash, 0 for none. */
public final class EscapeTables {
    public static int[] standardEscapes() {
        int[] table = new int[128];
        for (int i = 0; i < 32; i++) {
            table[i] = -1;
        }
        table['"'] = '"';
        table['\\'] = '\\';
        table['\b'] = 'b';
        table['\t'] = 't';
        table['\f'] = 'f';
        table['\n'] = 'n';
        table['\r'] = 'r';
        return table;
    }
}
