/*
 * Declares a serializable type with no fields, so instances hold no state.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class SaveSomanReadBean implements Serializable {


}
