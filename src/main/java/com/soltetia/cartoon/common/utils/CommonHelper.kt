/*
 * Declares an empty class with no members or behavior.
 */
package com.soltetia.cartoon.common.utils

class CommonHelper
