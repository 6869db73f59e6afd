/*
 * Advances a JSON reader past a name. A reader of type h delegates to its o method. Otherwise the
 * peeked state in field a is computed through q when it is 0, then 13, 12 and 14 are rewritten to
 * 9, 8 and 10. Any other state throws with line, column and path.
 */
package com.google.gson.d;

import com.google.gson.b.a.h;
import com.google.gson.b.w;

import java.io.IOException;

final class b extends w {
    @Override
    public void a(a_2 jsonReader) throws IOException {
        if (jsonReader instanceof h) {
            ((h) jsonReader).o();
            return;
        }
        int i = jsonReader.a;
        if (i == 0) {
            i = jsonReader.q();
        }
        if (i == 13) {
            jsonReader.a = 9;
        } else if (i == 12) {
            jsonReader.a = 8;
        } else if (i == 14) {
            jsonReader.a = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + jsonReader.f() + "  at line " + jsonReader.r() + " column " + jsonReader.s() + " path " + jsonReader.t());
        }
    }
}
