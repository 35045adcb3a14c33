/*
 * Unit systems the oil amount can be shown in.
 */
package com.zenveto.gasoilfree;

public enum UnitSystem {

    US, METRIC, IMPERIAL;
}
