/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class OpinionBean implements Serializable {


}
