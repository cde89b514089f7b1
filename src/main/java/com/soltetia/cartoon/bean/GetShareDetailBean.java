/*
 * Declares no state or methods; only the Serializable marker is defined.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class GetShareDetailBean implements Serializable {


}
