/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class BindAccountBean implements Serializable {


}
