/*
 * Empty open ViewModel that view models such as DataMigrateVM extend.
 */
package com.soltetia.cartoon.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel: ViewModel() {
}
