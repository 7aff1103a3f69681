/*
 * Requires implementers to supply a name string and to be Serializable.
 */
package com.valdato.modulecommon.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
