/*
 * Passed by MyApplication to l_2.a. Its a() callback does nothing.
 */
package com.ralderio.whiterumpedshama;

import e2.b_2;

public final class MyApplicationInitListener implements b_2 {
    @Override
    public final void a() {

    }
}
