/*
 * Declares no animator resource ids; the class body is empty.
 */
package com.brisarel.cn;

public final class R$animator {
}
