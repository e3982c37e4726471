/*
 * Empty ViewModel base for the app's view models to extend; it adds no members.
 */
package com.selvevex.seemoreglass.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
