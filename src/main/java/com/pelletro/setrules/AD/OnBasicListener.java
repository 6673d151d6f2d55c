/*
 * Callback contract that reports whether something was clicked, together with a phone string.
 */
package com.pelletro.setrules.AD;

public interface OnBasicListener {
    void result(boolean isclick, String phone);
}
