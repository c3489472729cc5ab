/*
 * Interface with no methods; a_2 implements it as a marker.
 */
package com.zenrefen.spwaitkiller;

public interface b_2 {
}
