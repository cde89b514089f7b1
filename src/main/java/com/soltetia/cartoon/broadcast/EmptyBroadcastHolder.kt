/*
 * Declares a class with no members, no state and no behavior.
 */
package com.soltetia.cartoon.broadcast

class EmptyBroadcastHolder {}
