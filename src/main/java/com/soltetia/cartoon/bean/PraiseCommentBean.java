/*
 * Declares a serializable type with no fields, so instances carry no state.
 */
package com.soltetia.cartoon.bean;

import java.io.Serializable;

public class PraiseCommentBean implements Serializable {


}
