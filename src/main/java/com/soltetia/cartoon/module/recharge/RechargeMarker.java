/*
 * Empty class in the recharge package, with no members or behaviour.
 */
package com.soltetia.cartoon.module.recharge;

public class RechargeMarker {
}
