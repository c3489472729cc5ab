/*
 * Empty interface that declares no methods or constants.
 */
package com.zenrefen.spwaitkiller;

public interface d_2 {
}
