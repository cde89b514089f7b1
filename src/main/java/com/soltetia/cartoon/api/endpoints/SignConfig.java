/*
 * Declares a single configuration code constant, CONFIG_CODE, as an interface field.
 */
package com.soltetia.cartoon.api.endpoints;

public interface SignConfig {
    String CONFIG_CODE = "0028";
}
