package com.valdato.modulecommon.entity;

import java.io.Serializable;

/**
 * A stop a trip plan refers to (TripPlanData.ad). Only the reference itself is passed around;
 * no caller reads a member of it, so it declares none.
 */
public class Busstop implements Serializable {
}
